/*
 * Receives the ad SDK's app-download callbacks and writes only a debug log line naming each event.
 * It ignores the byte counts and the file and app names, and forwards nothing.
 */
package ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.base.common.log.Logger;

public class AppDownloadListener implements TTAppDownloadListener {

    public final SplashLoadListener loadListener;

    public AppDownloadListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * The SDK calls this repeatedly while a download runs, but only the event name is logged, not
     * currBytes or totalBytes.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.debug("onDownloadActive");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.debug("onDownloadPaused");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.debug("onDownloadFailed");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.debug("onDownloadFinished");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.debug("onInstalled");
    }

    @Override
    public void onIdle() {
        Logger.debug("onIdle");
    }
}
