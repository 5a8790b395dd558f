/*
 * Native ad listener for one ad position: it reports load, show, click and error events with book
 * context, hands the rendered ad view to the activity's overlay, and clears it again on close.
 */
package app.book.listeners;

import android.view.View;

import app.book.ReadProgress;
import app.core2.BackstageState;
import app.core2.EventReporter;

import com.pelsavo.novel.ui.book.ReadActivity;

/**
 * 翻页模式章内原生广告（广告位 "1"/"2"）：渲染好的广告放进广告页的叠加层，之后可以再加载下一条
 */
public class ReadAdListener implements ad.listener.NativeListener {

    public final ReadActivity activity;
    public final String adPosition;

    public ReadAdListener(ReadActivity activity, String adPosition) {
        this.activity = activity;
        this.adPosition = adPosition;
    }

    /**
     * Builds [position, bookId, 1-based chapter, read progress, extras...]: onError(3, "x") sends
     * type 4 with [pos, bookId, chapter, progress, "3", "x"].
     */
    public void report(int type, String... extra) {
        String[] params = new String[4 + extra.length];
        params[0] = adPosition;
        params[1] = activity.bookId;
        params[2] = (activity.chapterIndex + 1) + "";
        params[3] = ReadProgress.getReadProgress(activity.mPageLoader);
        System.arraycopy(extra, 0, params, 4, extra.length);
        EventReporter.startEventTaskF(type, params);
    }

    @Override
    public void onLoaded() {
        report(5);
    }

    @Override
    public void onRender(View view) {
        activity.isNativeAdLoading = true;
        // Without a page loader the rendered view is not stored or added.
        if (activity.mPageLoader == null) return;
        activity.adView = view;
        // adPosition must be a numeric string, or parseInt throws NumberFormatException.
        activity.adType = Integer.parseInt(adPosition);
        activity.addAdView();
    }

    @Override
    public void onShow() {
        BackstageState.getInstance().reset();
        report(1);
    }

    @Override
    public void onClick() {
        activity.adClickCount++;
        report(2);
    }

    @Override
    public void onError(int code, String message) {
        activity.isNativeAdLoading = true;
        report(4, code + "", message);
    }

    @Override
    public void onClose() {
        // Clearing adView and the overlay's children lets the next render start from an empty
        // container.
        activity.adView = null;
        if (activity.frameLayout != null) {
            activity.frameLayout.removeAllViews();
        }
        activity.hideFrameLayout();
    }
}
