/*
 * QQ share result listener created by ShareButtonListener; completion, error and cancel are all
 * ignored.
 */
package app.reader.ui;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareUiListener implements IUiListener
{
    public final ShareButtonListener buttonListener;

    public ShareUiListener(ShareButtonListener buttonListener) {this.buttonListener = buttonListener;}

    @Override
    public void onComplete(Object o)
    {
        //分享成功
    }

    @Override
    public void onError(UiError uiError)
    {
        //分享失败
    }

    @Override
    public void onCancel()
    {
        //取消分享
    }
}
