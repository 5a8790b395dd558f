/*
 * Declares paired registration and removal of listeners, each taking a non-null DownloadInfo.
 */
package ads.callback;

import androidx.annotation.NonNull;

import core.runtime.app.model.DownloadInfo;

public interface ListenerRegistry {
    void addListener(@NonNull DownloadInfo info);

    void removeListener(@NonNull DownloadInfo info);
}
