/*
 * Callbacks for a download ad's lifecycle: onStart gets the ad slot and an optional event
 * listener, and later stages get the DownloadItem plus, for progress or pause, a percent.
 */
package ads.config.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.config.model.DownloadItem;

/**
 * 下载类广告的下载状态
 */
public interface AdStateListener {
    void onIdle();

    void onStart(@NonNull DownloadAdSlot adSlot, @Nullable DownloadAdEventListener eventListener);

    void onFailed(DownloadItem downloadItem);

    void onFinished(DownloadItem downloadItem);

    void onInstalled(DownloadItem downloadItem);

    void onProgress(DownloadItem downloadItem, int percent);

    void onPaused(DownloadItem downloadItem, int percent);
}
