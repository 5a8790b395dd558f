/*
 * Receives the callbacks of one DownloadTask's file download: progress goes into the shared
 * notification, and success clears that notification and launches the installer. Success and
 * failure both remove the file's key from DownloadRegistry, so a later click can start a new
 * download.
 */
package ad.download;

import com.privalix.baseapplib.http.download.FileDownloadManager;
import app.base.common.log.Logger;

public class DownloadListener implements FileDownloadManager.FileDownloadListener {
    public final DownloadTask downloadTask;

    public DownloadListener(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onFail(String url) {
        try {
            // Key is built the same way DownloadTask adds it: save folder, app name, ".apk".
            DownloadRegistry.getInstance().getPendingDownloads().remove(downloadTask.savePath + downloadTask.adInfo.getApp_name() + ".apk");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onProgressChange(String url, String downLength) {
        try {
            // downLength is parsed as a float and truncated for the 0–100 bar, so "37.9" shows
            // 37%; a parse error is only logged.
            DownloadNotifier.get().updateProgress((int) Float.parseFloat(downLength));
        } catch (Exception e1) {
            e1.printStackTrace();
            Logger.debug(e1.toString());
        }
    }

    @Override
    public void onSucceed(String url, String savePath, String fileName) {
        DownloadNotifier.get().cancelAll();
        // Installs from the savePath the downloader reports, using the owning manager's context.
        AdDownloadManager.installApk(AdDownloadManager.getContext(downloadTask.adDownloadManager), savePath);
        try {
            DownloadRegistry.getInstance().getPendingDownloads().remove(savePath);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
