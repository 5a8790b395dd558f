/*
 * UI-thread Runnable that tells the download listener a response came back without a body.
 */
package app.http.download;

public class MissingBodyTask implements Runnable {
    private final DownloadThread thread;

    public MissingBodyTask(DownloadThread thread) {this.thread = thread;}

    @Override
    public void run() {
        thread.manager.fileDownloadListener.onFail("responseBody=null");
    }
}
