/*
 * Runs on the UI thread after the reading banner is closed. When the platform for position "15" is
 * "my", it shows a close-ad view in a popup above the banner container; otherwise it asks the
 * activity to add the banner view again.
 */
package app.book.listeners;

import android.widget.LinearLayout;

import ad.loader2.AdPositionUtil;
import app.popup.window.PopupManager;

import com.pelsavo.novel.customview.book.read.CloseAdButtomView;
import com.pelsavo.novel.ui.book.ReadActivity;

public class ReadCloseAdRunnable implements Runnable {

    public final ReadBannerAdListener adListener;

    public ReadCloseAdRunnable(ReadBannerAdListener adListener_) {
        adListener = adListener_;
    }

    @Override
    public void run() {
        // The platform is looked up for the fixed position "15", not for the listener's
        // adPosition.
        if (AdPositionUtil.getPlatform("15")
                .equals("my")) {
            CloseAdButtomView buttomView = new CloseAdButtomView(
                    adListener.readActivity);
            PopupManager.getInstance().showAbove(adListener.readActivity.bannerLay, buttomView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            adListener.readActivity.addBannerView();
        }
    }
}
