/*
 * Rewarded video ad listener for the shelf reward dialog. Load, show, click and error are reported
 * to EventReporter with the ad position as a string. A reward calls ApiRequests.claimReward for
 * the dialog's task_id. Ready, skip and close do nothing.
 */
package app.dialog.listener;

import app.core2.ApiRequests;
import app.core2.EventReporter;
import ad.listener.InterstitialListener;

public class ShelfAdCallback implements InterstitialListener {

    public final ShelfAdWatchClick shelfAdWatchClick;

    public final int positionId;

    public ShelfAdCallback(ShelfAdWatchClick watchClick, int position) {
        this.shelfAdWatchClick = watchClick;
        this.positionId = position;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onLoaded() {
        // Event codes: 5 loaded, 1 shown, 2 clicked, 4 error, and the error report also carries
        // the code and message.
        EventReporter.startEventTaskF(5, String.valueOf(positionId));
    }

    @Override
    public void onShow() {
        EventReporter.startEventTaskF(1, String.valueOf(positionId));
    }

    @Override
    public void onClick() {
        EventReporter.startEventTaskF(2, String.valueOf(positionId));
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onReward(int errcor) {
        // The dialog was dismissed when the ad started, but its fields are still read here; a null
        // activity sends no claim.
        if (shelfAdWatchClick.shelfAdReawDialog.activity != null) {
            ApiRequests.claimReward(shelfAdWatchClick.shelfAdReawDialog.activity, shelfAdWatchClick.shelfAdReawDialog.task_id, 2, null);
        }
    }

    @Override
    public void onError(int code, String msg) {
        EventReporter.startEventTaskF(4, String.valueOf(positionId), String.valueOf(code), msg);
    }
}
