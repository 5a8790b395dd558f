/*
 * Started service that queues file downloads requested through start intents. onStartCommand reads
 * url, folder, filename, title and icon from the extras, stores a NotificationInfo per url and
 * queues a DownloadTask unless one with the same url is still waiting. onCreate builds the map,
 * queue and FileDownloadManager, then hands the service to a QueueWorker on BackgroundExecutor.
 * dispatchTask routes a task to startDownload, which writes the download record. The static
 * getters expose the service's fields to those helpers, and onDestroy clears the shared state and
 * stops the downloader.
 */
package com.sm.lib.download;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;

import core.runtime.app.download.DownloadListener;
import com.privalix.baseapplib.http.download.FileDownloadManager;
import core.runtime.app.download.QueueWorker;
import core.runtime.app.executor.BackgroundExecutor;
import core.runtime.app.model.DownloadInfo;

import app.database.DownloadRecordDao;
import app.notification.NotificationHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 下载Service
 */
public class FileDownloadService extends Service {

    public Map<String, NotificationInfo> mNotificationMap;
    public BlockingQueue<DownloadTask> mBlockingQueue;
    public boolean isRunning;//下载服务是否运行
    public FileDownloadManager downloader;
    public static class NotificationInfo {
        public int id;
        public String title;
        public int iconResId;

        public NotificationInfo(int id, String title, int iconResId) {
            this.id = id;
            this.title = title;
            this.iconResId = iconResId;
        }
    }

    public static Map<String, NotificationInfo> getNotificationMap(FileDownloadService service) {
        return service.mNotificationMap;
    }

    public static boolean isServiceRunning(FileDownloadService service) {
        return service.isRunning;
    }

    public static BlockingQueue<DownloadTask> getBlockingQueue(FileDownloadService service) {
        return service.mBlockingQueue;
    }

    public static FileDownloadManager getDownloader(FileDownloadService service) {
        return service.downloader;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The flag, map, queue and downloader are all set up before startWorker, so they already
        // exist when the worker, which is given this service, starts running.
        isRunning = true;
        mNotificationMap = new HashMap<>();
        mBlockingQueue = new LinkedBlockingQueue<>();
        downloader = new FileDownloadManager(new DownloadListener(this));
        startWorker();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        cancelNotification();
        mNotificationMap.clear();
        mBlockingQueue.clear();
        downloader.stop();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String title = bundle.getString("title");
            String folderPath = bundle.getString("folderPath");
            String filename = bundle.getString("filename");
            String url = bundle.getString("url");
            int iconResId = bundle.getInt("iconResId");
            // getNotificationId returns a constant, so every request gets the same id, while the
            // map still keeps a separate title and icon per url.
            int notificationId = getNotificationId();//生成通知ID
            NotificationInfo notificationInfo = new NotificationInfo(notificationId, title, iconResId);
            // Keyed by url: a second request for the same url replaces its NotificationInfo, and
            // enqueueTask below skips the task if the first one is still waiting in the queue.
            mNotificationMap.put(url, notificationInfo);
            DownloadTask task = new DownloadTask(url, folderPath, filename);
            enqueueTask(task);
        }
        //START_REDELIVER_INTENT:重传Intent。Service被系统杀死后会重新启动，
        // 并重新传入最后一个Intent。
        return START_REDELIVER_INTENT;
    }

    /**
     * 启动队列中的任务
     */
    public final void startWorker() {
        BackgroundExecutor.getInstance().execute(new QueueWorker(this));

    }

    /**
     * 指派任务下载
     *
     * @param service the service
     * @param task the task
     */
    public static void dispatchTask(FileDownloadService service, DownloadTask task) {
        service.startDownload(task);

    }

    /**
     * 是否已经存在队列中.
     *
     * @param task the task
     * @return true : 存在，false : 不存在
     */
    public final boolean isQueued(@NonNull DownloadTask task) {
        // Only tasks still in the queue are compared, by url; a task the worker has already taken
        // out no longer counts, so the same url can be queued again. Iterating a
        // LinkedBlockingQueue is weakly consistent and does not block concurrent puts.
        for (DownloadTask down : mBlockingQueue) {
            if (down.url != null && down.url.equals(task.url)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 保存下载记录,文件路径变化时更新记录
     *
     * @param task the task
     */
    public final void startDownload(@NonNull DownloadTask task) {
        File file = new File(task.folderPath, task.filename);
         // The stored record for this url decides between insert, replace or no change.
         DownloadInfo previousInfo = DownloadRecordDao.query(task.url,getApplicationContext());
         if(previousInfo!=null){
             // Example: a record for url U with path /a/x.apk and a task now aiming at /b/x.apk is
             // deleted and reinserted with the new path; the same path, or a stored null path,
             // leaves the database untouched.
             if(previousInfo.filePath!=null&&!previousInfo.filePath.equals(file.getAbsolutePath())){
                 DownloadRecordDao.delete(task.url, getApplicationContext());
                 DownloadRecordDao.insert(new DownloadInfo(task.url, task.filename, file.getAbsolutePath()), getApplicationContext());
             }
         }else {
             DownloadRecordDao.insert(new DownloadInfo(task.url, task.filename, file.getAbsolutePath()), getApplicationContext());
         }
    }

    /**
     * 添加队列
     *
     * @param task the task
     */
    public final void enqueueTask(DownloadTask task) {
        try {
            if (!isQueued(task)) {
                // The queue is created with no set capacity, so put does not wait in practice; on
                // interruption the task is not queued and only the stack trace is printed.
                mBlockingQueue.put(task);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /*
    取消通知
     */
    public final void cancelNotification() {
        // Uses the one constant id every request receives, so it cancels that shared notification.
        NotificationHelper.cancel(getNotificationId(),this.getApplicationContext());
    }

    /**
     * 返回通知ID
     *
     * @return the notification id
     */
    public final int getNotificationId(){
        return 6660;
    }


    public static class DownloadTask {
        public String url;
        public String folderPath;
        public String filename;

        public DownloadTask(String url, String folderPath, String filename) {
            this.url = url;
            this.folderPath = folderPath;
            this.filename = filename;
        }
    }



}
