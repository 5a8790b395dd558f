/*
 * Waits 500 ms off the main thread, then on the UI thread checks the chapter for a red bag and
 * loads the native ad.
 */
package app.book.listeners;

import com.pelsavo.novel.ui.book.ReadActivity;

/**
 * 换章后稍等翻页动画结束，再为新章查红包（红包章来自广告配置 red_bags，章号从 1 起）并预载章内广告
 */
public class AdPreloadThread extends Thread {

    public final ReadActivity activity;
    public final int position;

    public AdPreloadThread(ReadActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            sleep(500);
        } catch (InterruptedException e) {
            // An interrupt during the wait cancels the preload entirely.
            return;
        }
        activity.runOnUiThread(this::preload);
    }

    public void preload() {
        if (activity.mPageLoader == null || activity.isFinishing()) return;
        int[] redBags = activity.mPageLoader.red_bags;
        if (redBags != null) {
            for (int chapter : redBags) {
                // red_bags holds 1-based chapter numbers while position is 0-based, so position 4
                // matches an entry of 5; break keeps checkEnvelopes2 to one call.
                if (chapter == position + 1) {
                    activity.checkEnvelopes2();
                    break;
                }
            }
        }
        activity.loadNativeAd();
    }
}
