/*
 * Receives the banner ad callbacks for the reading screen. Load, click, error and show report an
 * event with the ad position, book id, one-based chapter number and reading progress, and click
 * also adds the activity's ad counter. Render swaps the ad into the banner container, and close
 * passes control to ReadCloseAdRunnable on the UI thread. Error and show both reset the timer's
 * ad-show count to 0.
 */
package app.book.listeners;

import android.view.View;

import ad.listener.BannerListener;
import ad.loader2.AdViewUtil;
import app.core2.BackstageState;
import app.core2.EventReporter;
import app.book.ReadProgress;
import app.timing.ReadTimer;

import com.pelsavo.novel.ui.book.ReadActivity;

public class ReadBannerAdListener implements BannerListener {

    public final ReadActivity readActivity;
    public final String adPosition;

    public ReadBannerAdListener(ReadActivity readActivity_, String adPosition_) {
        readActivity = readActivity_;
        adPosition = adPosition_;
    }

    @Override
    public void onLoaded() {
        EventReporter.startEventTaskF(5, adPosition, ReadActivity.getBookId2(readActivity),
                (readActivity.chapterIndex + 1) + "",
                ReadProgress.getReadProgress(readActivity.mPageLoader));
    }

    @Override
    public void onRender(View adView) {
        // The view is detached from any earlier parent first, because Android refuses to add a
        // view that already has a parent to another container.
        if (adView != null && readActivity.bannerLay != null) {
            readActivity.bannerLay.removeAllViews();
            AdViewUtil.detachFromParent(adView);
            readActivity.bannerLay.addView(adView);
        }
    }

    @Override
    public void onClick() {
        if (readActivity.mPageLoader != null) {
            EventReporter.startEventTaskF(2, adPosition, ReadActivity.getBookId2(readActivity),
                    (readActivity.chapterIndex + 1) + "",
                    ReadProgress.getReadProgress(readActivity.mPageLoader),
                    readActivity.adCounter + "");
        }
    }

    @Override
    public void onClose() {
        // runOnUiThread runs the runnable at once on the UI thread and posts it from any other
        // thread, so its view work always happens on the UI thread.
        readActivity.runOnUiThread(new ReadCloseAdRunnable(this));
    }

    @Override
    public void onError(int code, String msg) {
        ReadTimer.getInstance().setAdShowCount(0);
        if (readActivity.mPageLoader != null) {
            EventReporter.startEventTaskF(4, adPosition, code + "",
                    msg, ReadActivity.getBookId2(readActivity),
                    (readActivity.chapterIndex + 1) + "",
                    ReadProgress.getReadProgress(readActivity.mPageLoader));
        }
    }

    @Override
    public void onShow() {
        BackstageState.getInstance().reset();
        ReadTimer.getInstance().setAdShowCount(0);
        // The backstage state and show count are reset even without a book; only the report needs
        // mCollBook.
        if (readActivity.mCollBook != null) {
            EventReporter.startEventTaskF(1, adPosition,
                    ReadActivity.getBookId2(readActivity),
                    (readActivity.chapterIndex + 1) + "",
                    ReadProgress.getReadProgress(readActivity.mPageLoader));
        }
    }
}
