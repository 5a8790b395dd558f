/*
 * Handles the listen screen's messages on the handler's looper. Message 2 marks playback as
 * stopped, refreshes the play icon and re-enables listening. Message 1 updates the close button
 * from the activity's shared countdown, showing the seconds left or, at zero, the close icon and a
 * clickable button. Any other what value is ignored.
 */
package app.book.listeners;

import android.os.Handler;
import android.os.Message;

import com.adnovel.jisu.R;
import com.pelsavo.novel.ui.book.ListenBookActivity;

public class ListenBookHandler extends Handler {

    public final ListenBookActivity listenActivity;

    public ListenBookHandler(ListenBookActivity listenActivity_) {
        listenActivity = listenActivity_;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                // Nothing changes without the bottom view, including the playing flag.
                if (listenActivity.bookButtomView != null) {
                    ListenBookActivity.setPlaying(listenActivity, false);
                    listenActivity.bookButtomView.setPlayImage(
                            ListenBookActivity.isPlaying2(listenActivity));
                    ListenBookActivity.setCanListen(listenActivity, true);
                    listenActivity.bookButtomView.setCanListen(
                            ListenBookActivity.isCanListen(listenActivity));
                }
                break;
            case 1:
                if (listenActivity.closeTv != null) {
                    // Example: a countdown of 3 shows "3s"; at 0 the text is cleared, the round
                    // background is replaced by the close icon, the button becomes clickable and
                    // listening is enabled.
                    if (ListenBookActivity.getCountdown(listenActivity)
                            == 0) {
                        listenActivity.closeTv
                                .setBackgroundResource(
                                        R.mipmap.listeningmodule_advertisement_close);
                        listenActivity.closeTv.setClickable(true);
                        listenActivity.closeTv.setText("");
                        ListenBookActivity.setCanListen(listenActivity, true);
                        if (listenActivity.bookButtomView != null) {
                            listenActivity.bookButtomView.setCanListen(
                                    ListenBookActivity.isCanListen(listenActivity));
                        }
                    } else {
                        listenActivity.closeTv
                                .setText(ListenBookActivity.getCountdown(listenActivity)
                                        + "s");
                    }
                    // This runs on every tick after either branch, so the bottom view follows the
                    // activity's listen flag during the countdown as well.
                    if (listenActivity.bookButtomView != null) {
                        listenActivity.bookButtomView.setCanListen(
                                ListenBookActivity.isCanListen(listenActivity));
                    }
                }
                break;
        }
    }
}
