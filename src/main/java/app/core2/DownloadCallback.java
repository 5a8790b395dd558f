/*
 * Bridges an xUtils file download to the download notification and a ChangeCallback. Progress
 * updates the notification with a whole percentage. Success, error and cancel clear the
 * notification and report 1 or 2 with 100 and the save path. onFinished separately reports 3, so
 * the ChangeCallback can tell the outcome code apart from the end of the request.
 */
package app.core2;

import com.privalix.baseapplib.BaseApplication;

import java.io.File;

import org.xutils.common.Callback;

import app.callbacks.ChangeCallback;
import app.download2.DownloadNotifier;
import ad.download.DebugLog;

public final class DownloadCallback implements Callback.ProgressCallback<File> {
    public final ChangeCallback callback;
    public final String savePath;

    public DownloadCallback(ChangeCallback callback, String savePath) {
        this.callback = callback;
        this.savePath = savePath;
    }

    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        // Truncated percentage: 512 of 2048 gives 25. A total of zero or less means the size is
        // unknown, so no percentage is reported.
        if (total <= 0) {
            return;
        }
        // Dividing as doubles avoids long division, which would give 0 until current reaches
        // total. The cast then truncates, so 2047 of 2048 gives 99.
        int progress = (int) ((Double.parseDouble("" + current) / Double.parseDouble("" + total)) * 100);
        DownloadNotifier.get().updateProgress(progress);
        DebugLog.error("xutil====onLoading=="+progress);
    }

    @Override
    public void onSuccess(File result) {
        // Clears the notification before the callback runs, so the callback sees no progress entry
        // left.
        DownloadNotifier.get().cancelAll();
        callback.call(1, 100, savePath);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        DownloadNotifier.get().cancelAll();
        BaseApplication.getInstance().showToast("文件下载失败");
        DebugLog.error("xutil====onError=-="+ex.toString());
        callback.call(2, 100, savePath);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        DebugLog.error("xutil====onCancelled");
        // A cancel reports the same code 2 as a failure, but without the toast.
        callback.call(2, 100, savePath);
        DownloadNotifier.get().cancelAll();
    }

    @Override
    public void onFinished() {
        DebugLog.error("xutil====finish");
        // Sends 3 with 100 and the path no matter which outcome came before.
        callback.call(3, 100, savePath);
    }
}
