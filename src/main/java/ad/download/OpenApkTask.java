/*
 * Runnable that DownloadTask posts to the UI thread when the APK is already cached; it starts the
 * system installer for that file with the context of the task's AdDownloadManager.
 */
package ad.download;

import java.io.File;

public class OpenApkTask implements Runnable {
    public final DownloadTask downloadTask;
    public final File apkFile;

    public OpenApkTask(DownloadTask downloadTask, File apkFile) {
        this.downloadTask = downloadTask;
        this.apkFile = apkFile;
    }

    @Override
    public void run() {
        AdDownloadManager.installApk(AdDownloadManager.getContext(downloadTask.adDownloadManager), apkFile.getAbsolutePath());
    }
}
