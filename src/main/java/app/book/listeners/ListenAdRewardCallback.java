/*
 * Progress callback for the listen screen that ignores the progress value. Only when the user
 * session reports membership does it clear the banner container and collapse the top ad;
 * non-members see no change.
 */
package app.book.listeners;

import app.callbacks.ProgressCallback;
import app.core2.UserSession;

import com.pelsavo.novel.ui.book.ListenBookActivity;

public class ListenAdRewardCallback implements ProgressCallback {

    public final ListenBookActivity listenActivity;

    public ListenAdRewardCallback(ListenBookActivity listenActivity_) {
        listenActivity = listenActivity_;
    }

    @Override
    public void onProgress(int normal) {
        if (UserSession.isMember()) {
            if (listenActivity.adLayout != null) {
                listenActivity.adLayout.removeAllViews();
            }
            ListenBookActivity.callCollapseTopAd(listenActivity);
        }
    }
}
