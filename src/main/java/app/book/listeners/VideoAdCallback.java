/*
 * Listener for the video ad started from the book details screen. Load, show, click and error
 * events are reported with type as the tag. On reward for type 5 it sets the screen's ad state to
 * 2, starts DownBookSercive for the book and reports event 16. On error it also hides the load
 * dialog and moves ad state 3 back to 2.
 */
package app.book.listeners;

import android.content.Intent;

import ad.listener.InterstitialListener;

import com.pelsavo.novel.service.DownBookSercive;
import com.pelsavo.novel.ui.book.BookDetailsActivity;

import app.core2.EventReporter;

public class VideoAdCallback implements InterstitialListener {

    private final int type;
    private final GotoAdVideoCallback gotoAdVideoCallback;

    public VideoAdCallback(GotoAdVideoCallback gotoAdVideoCallback, int type) {
        this.gotoAdVideoCallback = gotoAdVideoCallback;
        this.type = type;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onLoaded() {
        // The startEventTaskF codes used in this class are 5 for loaded, 1 for shown, 2 for
        // clicked, and 4 for an error with its code and message.
        EventReporter.startEventTaskF(5, String.valueOf(type));
    }

    @Override
    public void onShow() {
        EventReporter.startEventTaskF(1, String.valueOf(type));
    }

    @Override
    public void onClick() {
        EventReporter.startEventTaskF(2, String.valueOf(type));
    }

    @Override
    public void onReward(int type) {
        // The parameter named type shadows the field; this.type, the value given by
        // GotoAdVideoCallback, decides the branch.
        if (this.type == 5) {
            BookDetailsActivity.setAdState(gotoAdVideoCallback.bookDetailsActivity, 2);
            Intent intent = new Intent(gotoAdVideoCallback.bookDetailsActivity, DownBookSercive.class);
            // The service is started with the book id under the bookid extra.
            intent.putExtra("bookid", BookDetailsActivity.getBookId(gotoAdVideoCallback.bookDetailsActivity));
            gotoAdVideoCallback.bookDetailsActivity.startService(intent);
            EventReporter.startEventTaskG(16, BookDetailsActivity.getBookId(gotoAdVideoCallback.bookDetailsActivity), "0");
        }
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError(int code, String msg) {
        gotoAdVideoCallback.bookDetailsActivity.dismissLoadDialog();
        // Only ad state 3 is moved back to 2; any other state is left as it was.
        if (gotoAdVideoCallback.bookDetailsActivity.adState == 3) {
            BookDetailsActivity.setAdState(gotoAdVideoCallback.bookDetailsActivity, 2);
        }
        EventReporter.startEventTaskF(4, String.valueOf(type), String.valueOf(code), msg);
    }
}
