/*
 * Runnable posted to the UI thread that passes a download exception's text to the manager's
 * listener; the poster checks that the listener is set.
 */
package app.http.download;

public class FailureTask implements Runnable {
    private final DownloadThread thread;
    private final Exception exception;

    public FailureTask(DownloadThread thread, Exception exception) {
        this.thread = thread;
        this.exception = exception;
    }

    @Override
    public void run() {
        thread.manager.fileDownloadListener.onFail(exception.toString());
    }
}
