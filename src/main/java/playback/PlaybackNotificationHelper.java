/*
 * Builds and posts the single listen-book notification under one fixed id on one low-importance
 * channel. init must run first: it stores the service and notification manager that every other
 * method uses, and on Android 8.0 and later it creates the channel. The two startForeground
 * methods make the notification the service's foreground notification, in paused or playing form.
 * updateNotification detaches it and reposts it as paused, and cancelAll removes it. Each build
 * creates three service PendingIntents that carry the book id and the current chapter index.
 */
package playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.service.PlayService;
import com.pelsavo.novel.ui.book.ListenBookActivity;

/**
 * 听书通知：书名与章节，上一章、播放/暂停、下一章发给 PlayService，点击回到听书页
 */
public class PlaybackNotificationHelper {
    /**
     * Every post uses this id, so each one replaces the notification already shown instead of
     * adding another.
     */
    public static final int NOTIFICATION_ID = 1001;
    public static final String CHANNEL_ID = "listen_book";
    public static PlaybackNotificationHelper instance = new PlaybackNotificationHelper();
    public PlayService service;
    public NotificationManager notificationManager;

    public static PlaybackNotificationHelper get() {
        return instance;
    }

    public void init(PlayService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Before Android 8.0 there are no channels, and NotificationCompat ignores the channel
            // id.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "听书", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void startForegroundNotification(CollBookBean book, String chapter) {
        service.startForeground(NOTIFICATION_ID, build(book, chapter, false));
    }

    public void startForegroundPlaying(CollBookBean book, String chapter) {
        service.startForeground(NOTIFICATION_ID, build(book, chapter, true));
    }

    //暂停后通知留下，可划掉
    public void updateNotification(CollBookBean book, String chapter) {
        // DETACH keeps the notification on screen after the service leaves the foreground. The
        // notify below then replaces it with the paused, non-ongoing version, which the user can
        // swipe away.
        service.stopForeground(Service.STOP_FOREGROUND_DETACH);
        notificationManager.notify(NOTIFICATION_ID, build(book, chapter, false));
    }

    public void cancelAll() {
        // REMOVE takes the foreground notification away, and the cancel also clears one left
        // behind by an earlier detach.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    public Notification build(CollBookBean book, String chapter, boolean playing) {
        Intent open = new Intent(service, ListenBookActivity.class);
        // The whole book goes along as the extra, so the activity reopens on the same book.
        open.putExtra("bean", book);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // playing sets the notification ongoing and picks the pause icon and label; otherwise the
        // play icon and label are used.
        return new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icom)
                .setContentTitle(book.getName())
                .setContentText(chapter)
                .setOngoing(playing)
                .setContentIntent(PendingIntent.getActivity(service, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .addAction(0, "上一章", action(book, "TYPE_PRE", 1))
                .addAction(playing ? R.mipmap.listeningmodule_suspend : R.mipmap.listeningmodule_play, playing ? "暂停" : "播放", action(book, "TYPE_START_PAUSE", 2))
                .addAction(0, "下一章", action(book, "TYPE_NEXT", 3))
                .build();
    }

    /**
     * With FLAG_UPDATE_CURRENT, each build refreshes the extras of a matching existing
     * PendingIntent. A button tap therefore sends the chapter index read at the most recent build.
     */
    public PendingIntent action(CollBookBean book, String action, int requestCode) {
        Intent intent = new Intent(service, PlayService.class);
        intent.setAction(action);
        intent.putExtra("bookid", book.get_id());
        // The index is read when the notification is built, not when a button is tapped.
        intent.putExtra("chapterPosition", service.getChapterIndex());
        return PendingIntent.getService(service, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
