/*
 * Receives the native banner ad callbacks for the listen screen. Load, click, show and error each
 * report an event with the ad position, book id, one-based chapter number and progress string, and
 * error also clears the banner. Render places the ad view in the banner container and counts it
 * toward today's ad total. On close, a "my" platform opens a confirmation dialog whose dismissal
 * BannerDismissListener handles, while any other platform hides the banner at once.
 */
package app.book.listeners;

import android.view.View;

import ad.listener.NativeListener;
import ad.loader2.AdPositionUtil;
import app.core2.BackstageState;
import app.core2.EventReporter;
import app.timing.ReadTimer;

import com.pelsavo.novel.customview.book.read.CloseAdButtomView;
import com.pelsavo.novel.customview.dialog.MyDialogView;
import com.pelsavo.novel.ui.book.ListenBookActivity;

public class ListenBannerAdListener implements NativeListener {

    public final ListenBookActivity listenActivity;
    public final String adPosition;

    public ListenBannerAdListener(ListenBookActivity listenActivity_, String adPosition_) {
        listenActivity = listenActivity_;
        adPosition = adPosition_;
    }

    @Override
    public void onLoaded() {
        // Chapter positions are zero-based, so position 0 is reported as chapter "1".
        EventReporter.startEventTaskF(5, adPosition,
                ListenBookActivity.getCollBookBean(listenActivity).get_id(),
                (ListenBookActivity.getChapterPosition(listenActivity) + 1) + "",
                listenActivity.getProStr());
    }

    @Override
    public void onRender(View adView) {
        // The backstage state is reset on every render, but the ad is shown and counted only when
        // the container exists, so a render with no container adds nothing to today's total.
        BackstageState.getInstance().reset();
        if (listenActivity.adLayout != null) {
            listenActivity.adLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps a single ad view in the container across repeated renders.
            listenActivity.adLayout.removeAllViews();
            listenActivity.adLayout.addView(adView);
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
            // The dismiss listener is attached after show(); on dismissal it performs the same
            // hide as the else branch below.
            dialogView.setMyDismissListener(new BannerDismissListener(this));
            buttomView.setDialog(dialogView);
        } else {
            ListenBookActivity.setAdLoadState(listenActivity, 2);
            if (listenActivity.adLayout != null) {
                listenActivity.adLayout.setVisibility(View.GONE);
                listenActivity.adLayout.removeAllViews();
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        // On error the container's children are removed but its visibility is left unchanged.
        if (listenActivity.adLayout != null) {
            listenActivity.adLayout.removeAllViews();
        }
        EventReporter.startEventTaskF(4, adPosition, code + "", message,
                ListenBookActivity.getCollBookBean(listenActivity).get_id(),
                (ListenBookActivity.getChapterPosition(listenActivity) + 1) + "",
                listenActivity.getProStr());
    }

    @Override
    public void onShow() {
        EventReporter.startEventTaskF(1, adPosition,
                ListenBookActivity.getCollBookBean(listenActivity).get_id(),
                (ListenBookActivity.getChapterPosition(listenActivity) + 1) + "",
                listenActivity.getProStr());
    }
}
