/*
 * Drives the top ad on the listen screen through native ad callbacks. A render shows the ad in the
 * top container, starts a six-second countdown or resets a running one, and refreshes the play
 * icon; ListenBookHandler reads that countdown to update the close button. An error reports the
 * failure, re-enables listening and collapses the top ad. A close either opens a confirmation
 * dialog handled by CloseAdDismissListener or collapses the ad directly. Load, click and show only
 * report events with the book id and one-based chapter number.
 */
package app.book.listeners;

import android.view.View;

import ad.download.DebugLog;
import ad.listener.NativeListener;
import ad.loader2.AdPositionUtil;
import app.core2.BackstageState;
import app.core2.EventReporter;
import app.timing.ReadTimer;

import com.adnovel.jisu.R;
import com.pelsavo.novel.customview.book.read.CloseAdButtomView;
import com.pelsavo.novel.customview.dialog.MyDialogView;
import com.pelsavo.novel.ui.book.ListenBookActivity;

public class ListenBookAdListener implements NativeListener {

    public final ListenBookActivity listenActivity;
    public final String adPosition;

    public ListenBookAdListener(ListenBookActivity listenActivity_, String adPosition_) {
        listenActivity = listenActivity_;
        adPosition = adPosition_;
    }

    @Override
    public void onLoaded() {
        // Only this report is wrapped, so an exception from the bean or chapter lookup is printed
        // instead of propagating out of onLoaded.
        try {
            EventReporter.startEventTaskF(5, adPosition,
                    ListenBookActivity.getCollBookBean(listenActivity).get_id(),
                    (ListenBookActivity.getChapterPosition(listenActivity) + 1) + "",
                    listenActivity.getProStr());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRender(View adView) {
        BackstageState.getInstance().reset();
        if (listenActivity.topAdLayout != null) {
            // The close button is shown but not clickable; ListenBookHandler makes it clickable
            // once the countdown reaches 0.
            listenActivity.closeTv.setClickable(false);
            listenActivity.closeTv.setVisibility(View.VISIBLE);
            listenActivity.closeTv.setBackgroundResource(R.drawable.c80_000_yuan_bg);
            listenActivity.mianTv.setVisibility(View.VISIBLE);
            DebugLog.error("加载广告成功");
            // The view is stored on the activity so TopAdAnimListener can resize it while the top
            // ad collapses.
            listenActivity.adView = adView;
            listenActivity.topAdLayout.removeAllViews();
            listenActivity.topAdLayout.addView(adView);
            // A countdown of -1 starts a new CountdownThread. Any other value is only reset to 6
            // and no thread is started, so a repeated render restarts the count from 6 without
            // creating a second thread.
            if (ListenBookActivity.getCountdown(listenActivity) == -1) {
                ListenBookActivity.setCountdown(listenActivity, 6);
                listenActivity.new CountdownThread().start();
            } else {
                ListenBookActivity.setCountdown(listenActivity, 6);
            }
            listenActivity.playState = 2;
            listenActivity.bookButtomView.setPlayImage(
                    ListenBookActivity.isPlaying2(listenActivity));
            ReadTimer.saveAdCountToday(1);
        }
    }

    @Override
    public void onClick() {
        EventReporter.startEventTaskF(2, adPosition,
                ListenBookActivity.getCollBookBean(listenActivity).get_id(),
                (ListenBookActivity.getChapterPosition(listenActivity) + 1) + "",
                listenActivity.getProStr());
    }

    @Override
    public void onClose() {
        if (AdPositionUtil.getPlatform(adPosition).equals("my")) {
            CloseAdButtomView buttomView = new CloseAdButtomView(listenActivity);
            buttomView.closeOtherIv();
            buttomView.goneTv1();
            MyDialogView dialogView = new MyDialogView(listenActivity, buttomView);
            dialogView.show();
            dialogView.setMyDismissListener(new CloseAdDismissListener(this));
            buttomView.setDialog(dialogView);
        } else {
            ListenBookActivity.callCollapseTopAd(listenActivity);
        }
    }

    @Override
    public void onError(int code, String message) {
        EventReporter.startEventTaskF(4, adPosition, code + "", message,
                ListenBookActivity.getCollBookBean(listenActivity).get_id(),
                (ListenBookActivity.getChapterPosition(listenActivity) + 1) + "",
                listenActivity.getProStr());
        // Listening is re-enabled first and the bottom view is then given that value, so a failed
        // ad does not leave the listen control blocked.
        ListenBookActivity.setCanListen(listenActivity, true);
        if (listenActivity.closeTv != null) {
            listenActivity.closeTv.setVisibility(View.GONE);
            listenActivity.mianTv.setVisibility(View.GONE);
        }
        if (listenActivity.topAdLayout != null) {
            listenActivity.topAdLayout.removeAllViews();
            ListenBookActivity.callCollapseTopAd(listenActivity);
        }
        if (listenActivity.bookButtomView != null) {
            listenActivity.bookButtomView.setCanListen(
                    ListenBookActivity.isCanListen(listenActivity));
        }
    }

    @Override
    public void onShow() {
        EventReporter.startEventTaskF(1, adPosition,
                ListenBookActivity.getCollBookBean(listenActivity).get_id(),
                (ListenBookActivity.getChapterPosition(listenActivity) + 1) + "",
                listenActivity.getProStr());
    }

}
