/*
 * UI-thread Runnable that sends a download's URL and its percentage, formatted by the manager's
 * decimal format, to the listener.
 */
package app.http.download;

public class ProgressTask implements Runnable {
    private final DownloadThread thread;
    private final float progress;

    public ProgressTask(DownloadThread thread, float progress) {
        this.thread = thread;
        this.progress = progress;
    }

    @Override
    public void run() {
        thread.manager.fileDownloadListener.onProgressChange(thread.url, thread.manager.decimalFormat.format(progress));
    }
}
