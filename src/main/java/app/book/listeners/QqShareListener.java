/*
 * Result listener passed to ShareUtils.shareToQq; completion, error and cancel all return without
 * doing anything.
 */
package app.book.listeners;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QqShareListener implements IUiListener {

    private final ShareClickListener shareClickListener;

    public QqShareListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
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
