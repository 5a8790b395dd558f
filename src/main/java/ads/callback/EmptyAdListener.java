/*
 * Gives an empty body to every AdStateListener callback written here, covering idle, start,
 * failure, finish, install, progress and pause. An instance can fill a listener slot when no
 * reaction to ad or download state is wanted.
 */
package ads.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.config.listener.DownloadAdEventListener;
import ads.config.listener.DownloadAdSlot;
import ads.config.listener.AdStateListener;
import ads.config.model.DownloadItem;

/**
 * A subclass can override just the callbacks it cares about and leave the rest as no-ops.
 */
public class EmptyAdListener implements AdStateListener {
    @Override
    public void onIdle() {

    }

    @Override
    public void onStart(@NonNull DownloadAdSlot adSlot, @Nullable DownloadAdEventListener eventListener) {

    }

    @Override
    public void onFailed(DownloadItem downloadItem) {

    }

    @Override
    public void onFinished(DownloadItem downloadItem) {

    }

    @Override
    public void onInstalled(DownloadItem downloadItem) {

    }

    @Override
    public void onProgress(DownloadItem downloadItem, int percent) {

    }

    @Override
    public void onPaused(DownloadItem taskName, int percent) {

    }
}
