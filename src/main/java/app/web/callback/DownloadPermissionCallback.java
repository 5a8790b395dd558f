/*
 * Second step of the web download chain: when storage permission is granted, it shows a toast and
 * starts the book download with the stored URL and name. Results go to ImportBookCallback, and a
 * denial does nothing.
 */
package app.web.callback;

import app.core2.ApiRequests;
import app.nav.PermissionUtils;

import com.privalix.baseapplib.BaseApplication;

public class DownloadPermissionCallback implements PermissionUtils.PermissionCallback {


    public  final DownloadRunnable task;

    public DownloadPermissionCallback(DownloadRunnable downloadRunnable) {
        task=downloadRunnable;
    }

    @Override
    public void onResult(boolean aBoolean) {
        if (aBoolean) {
            BaseApplication.getInstance().showToast("文件开始下载，可在通知栏查看进度");
            ApiRequests.downloadBook(task.url, task.name, new ImportBookCallback(DownloadPermissionCallback.this));

        }
    }
}
