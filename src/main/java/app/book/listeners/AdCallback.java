/*
 * Reports interstitial ad lifecycle events for the listening screen and reacts to reward and error
 * outcomes. Each instance keeps the ad slot number it was created with and reaches the activity
 * through its AdTrigger's menu listener. The load, show, click and error callbacks send an event
 * with the slot, the current book id, the 1-based chapter number and the activity's progress
 * string, and skip the report when no book is set. A reward, and some errors, open the download
 * dialog instead.
 */
package app.book.listeners;

import ad.listener.InterstitialListener;
import app.core2.EventReporter;

import com.pelsavo.novel.ui.book.ListenBookActivity;

public class AdCallback implements InterstitialListener {

    public final AdTrigger parent;
    public final int adPosition;

    public AdCallback(AdTrigger parent, int adPosition) {
        this.parent = parent;
        this.adPosition = adPosition;
    }

    @Override
    public void onLoaded() {
        if (ListenBookActivity.getCollBookBean(parent.menu.listenActivity) == null) {
            return;
        }
        // Chapter position is 0-based, so adding 1 reports position 0 as chapter "1".
        EventReporter.startEventTaskF(5, String.valueOf(adPosition), ListenBookActivity.getCollBookBean(parent.menu.listenActivity).get_id(),
                (ListenBookActivity.getChapterPosition(parent.menu.listenActivity) + 1) + "", parent.menu.listenActivity.getProStr());
    }

    @Override
    public void onShow() {
        if (ListenBookActivity.getCollBookBean(parent.menu.listenActivity) == null) {
            return;
        }
        EventReporter.startEventTaskF(1, String.valueOf(adPosition), ListenBookActivity.getCollBookBean(parent.menu.listenActivity).get_id(),
                (ListenBookActivity.getChapterPosition(parent.menu.listenActivity) + 1) + "", parent.menu.listenActivity.getProStr());

    }

    @Override
    public void onReward(int type) {
        // Any granted reward opens the download dialog, whatever its type.
        ListenBookActivity.callShowDownloadDialog(parent.menu.listenActivity);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onError(int code, String message) {
        // The activity's shared pollCount is decremented before the check, so the dialog opens
        // only if the count is still at least 3 afterwards: 4 becomes 3 and opens it, while 3
        // becomes 2 and does not.
        parent.menu.listenActivity.pollCount--;
        if (parent.menu.listenActivity.pollCount >= 3) {
            ListenBookActivity.callShowDownloadDialog(parent.menu.listenActivity);
        }
        // The book check comes after the dialog step, so an error with no book still changes
        // pollCount but sends no report.
        if (ListenBookActivity.getCollBookBean(parent.menu.listenActivity) == null) {
            return;
        }
        // Unlike the other reports, this one also carries the error code and message ahead of the
        // book id.
        EventReporter.startEventTaskF(4, String.valueOf(adPosition), code + "",
                message, ListenBookActivity.getCollBookBean(parent.menu.listenActivity).get_id(),
                (ListenBookActivity.getChapterPosition(parent.menu.listenActivity) + 1) + "", parent.menu.listenActivity.getProStr());
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onClick() {
        if (ListenBookActivity.getCollBookBean(parent.menu.listenActivity) == null) {
            return;
        }
        EventReporter.startEventTaskF(2, String.valueOf(adPosition), ListenBookActivity.getCollBookBean(parent.menu.listenActivity).get_id(),
                (ListenBookActivity.getChapterPosition(parent.menu.listenActivity) + 1) + "", parent.menu.listenActivity.getProStr());
    }

    @Override
    public void onSkip() {

    }
}
