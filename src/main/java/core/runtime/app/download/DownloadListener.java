/*
 * Keeps one download notification per URL up to date. Each progress callback looks up that URL's
 * entry in the service's notification map and reposts it with the percentage as its text. Failure
 * or success cancels the service's notification, and success also drops the URL's entry from the
 * map.
 */
package core.runtime.app.download;

import com.privalix.baseapplib.http.download.FileDownloadManager;
import com.sm.lib.download.FileDownloadService;

import app.notification.NotificationHelper;

/**
 * 下载进度显示在该 url 的通知里，结束时取消通知
 */
public class DownloadListener implements FileDownloadManager.FileDownloadListener {
    public final FileDownloadService service;

    public DownloadListener(FileDownloadService service) {
        this.service = service;
    }

    @Override
    public void onProgressChange(String url, String progress) {
        FileDownloadService.NotificationInfo info = FileDownloadService.getNotificationMap(service).get(url);
        // A URL with no entry in the map gets no update. After onSucceed removes the entry, any
        // later progress for that URL is ignored.
        if (info != null) {
            NotificationHelper.show(info.id, NotificationHelper.build(info.title, progress + "%", info.iconResId, true, null, service), service);
        }
    }

    @Override
    public void onFail(String msg) {
        service.cancelNotification();
    }

    @Override
    public void onSucceed(String url, String dir, String fileName) {
        service.cancelNotification();
        FileDownloadService.getNotificationMap(service).remove(url);
    }
}
