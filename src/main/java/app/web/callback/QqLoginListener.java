/*
 * Listener passed to the QQ image share by ShareRunnable; it keeps a reference to the runnable
 * that created it.
 */
package app.web.callback;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QqLoginListener implements IUiListener {
    public final ShareRunnable shareRunner;


    public QqLoginListener(ShareRunnable shareRunner) {
        this.shareRunner = shareRunner;
    }

    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
