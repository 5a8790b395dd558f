/*
 * Drains the service's blocking queue for as long as the service reports that it is running. Each
 * task taken from the queue is first passed to dispatchTask, then handed to the service's
 * downloader with its URL, folder and file name.
 */
package core.runtime.app.download;

import com.sm.lib.download.FileDownloadService;

import java.util.concurrent.TimeUnit;

/**
 * 服务运行期间依次取出队列中的任务并开始下载
 */
public class QueueWorker implements Runnable {
    public final FileDownloadService service;

    public QueueWorker(FileDownloadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        while (FileDownloadService.isServiceRunning(service)) {
            try {
                // The one-second timeout, rather than a blocking take, lets the loop re-check the
                // running flag at least once a second.
                FileDownloadService.DownloadTask task = FileDownloadService.getBlockingQueue(service).poll(1, TimeUnit.SECONDS);
                if (task != null) {
                    FileDownloadService.dispatchTask(service, task);
                    FileDownloadService.getDownloader(service).download(task.url, task.folderPath, task.filename);
                }
            } catch (InterruptedException e) {
                // An interrupt ends the worker at once instead of going round the loop again.
                return;
            }
        }
    }
}
