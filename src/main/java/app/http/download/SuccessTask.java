/*
 * UI-thread Runnable that reports a finished download, taking the URL and manager from its
 * DownloadThread, then logs the file's absolute path. The listener is called unchecked;
 * DownloadThread posts it only when one is set.
 */
package app.http.download;

import ad.download.DebugLog;

import java.io.File;

public class SuccessTask implements Runnable {
    private final DownloadThread thread;
    private final File file;
    private final String fileName;

    public SuccessTask(DownloadThread thread, File file, String fileName) {
        this.thread = thread;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        thread.manager.fileDownloadListener.onSucceed(thread.url, file.getAbsolutePath(), fileName);

        DebugLog.error("succcc========" + file.getAbsolutePath());
    }
}
