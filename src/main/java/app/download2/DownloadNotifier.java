/*
 * Shows a single download-progress notification, always under id 4403, through a lazily created
 * singleton. showNotification must run first: it fetches the NotificationManager, creates the
 * channel on Android 8+ and posts the initial notification. updateProgress reuses that builder and
 * manager to post progress. cancelAll removes the notification and drops the manager.
 */
package app.download2;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.adnovel.jisu.R;
import com.privalix.baseapplib.BaseApplication;

public class DownloadNotifier {
    //使用静态内部类实现单例，首次使用时才进行初始化
    private static class SingletonHolder {
        public static DownloadNotifier instance = new DownloadNotifier();
    }

    public static DownloadNotifier get() {
        return DownloadNotifier.SingletonHolder.instance;
    }

    /**
     * Both fields are set by showNotification. updateProgress dereferences them, so calling it
     * before showNotification, or after cancelAll has nulled the manager, throws
     * NullPointerException.
     */
    public NotificationCompat.Builder builder;
    public NotificationManager notificationManager;

    //定义渠道
    public String notificationId = "channelId2";
    public String channelName = "channelName2";

    /**
     * 展现通知
     */
    @SuppressLint("WrongConstant")
    public void showNotification(String mTitle) {
        notificationManager =
                (NotificationManager) BaseApplication.getInstance().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // From API 26 the channel must exist before buildNotification posts on it, so it is
        // created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notificationId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        buildNotification(BaseApplication.getInstance(), mTitle);
    }


    public void updateProgress(int progress) {
        // Any value other than 100 shows a determinate bar; for example, 42 gives max 100,
        // progress 42 and the text 下载进度42%. A value of 100 clears the bar with setProgress(0, 0,
        // false) and shows the done text.
        if (progress != 100) {
            builder.setProgress(100, progress, false);
            builder.setContentText("下载进度" + progress + "%");
            notificationManager.notify(4403, builder.build());
        } else if (progress == 100) {
            builder.setContentText("下载完成").setProgress(0, 0, false);
            notificationManager.notify(4403, builder.build());
        }

    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancel(4403);
            // Setting the manager to null makes a second cancelAll do nothing.
            notificationManager = null;
        }
    }

    public final void buildNotification(Context context, String mTitle) {
        // On API 26+ the builder is bound to the channel id, and priority there comes from the
        // channel's importance. Older versions use the channel-less constructor and set priority
        // and visibility directly from API 21.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            builder = new NotificationCompat.Builder(context, notificationId);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        } else {
            builder = new NotificationCompat.Builder(context);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);//设置为消息。
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);//公开显示
            }
        }

        builder.setSmallIcon(R.mipmap.icom);//设置状态栏内的小图标
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icom));
        builder.setContentTitle(mTitle);//设置内容标题
        builder.setContentText("开始下载");
        builder.setTicker("新消息");//通知首次出现在通知栏，带上升动画效果的
        builder.setWhen(System.currentTimeMillis());//通知产生的时间，会在通知信息里显示
        Notification notification = builder.build();
        // Posts under the same id 4403 that updateProgress and cancelAll use, so they replace or
        // remove this notification.
        notificationManager.notify(4403, notification);
    }
}
