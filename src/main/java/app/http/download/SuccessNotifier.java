/*
 * Runnable that reports a finished download to the manager's listener with URL, absolute path and
 * file name, then logs the path. Unlike SuccessTask it takes manager and URL directly; the
 * listener must be set.
 */
package app.http.download;

import com.privalix.baseapplib.http.download.FileDownloadManager;

import ad.download.DebugLog;

import java.io.File;

public class SuccessNotifier implements Runnable {

    private final String url;
    private final FileDownloadManager manager;
    private final File file;
    private final String fileName;

    public SuccessNotifier(FileDownloadManager manager, String url, File file, String fileName) {
        this.manager = manager;
        this.url = url;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        manager.fileDownloadListener.onSucceed(url, file.getAbsolutePath(), fileName);

        DebugLog.error("succcc========" + file.getAbsolutePath());
    }
}
