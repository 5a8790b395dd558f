/*
 * Shows one download notification, with fixed id 4403, through a single shared instance. init must
 * run first: it stores the context, gets the NotificationManager, creates the channel on Android O
 * and later, and posts the start notification. updateProgress then reuses that builder, while
 * cancelAll removes the notification and drops the manager. All downloads share the id and
 * builder, so a second download replaces the first one's notification.
 */
package ad.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelsavo.ad.R;

public class DownloadNotifier {

    /**
     * Channel id given to both NotificationChannel and the O+ builder; the two must match for the
     * notification to post on a channel.
     */
    public String notificationId = "channelId2";
    public String channelName = "channelName2";
    /**
     * Null before init and after cancelAll; updateProgress relies on init having run with no
     * cancelAll since.
     */
    public NotificationManager notificationManager;
    public NotificationCompat.Builder builder;
    public Context context;

    /**
     * Holder idiom: class initialisation creates the instance on the first get call, and the JVM
     * makes that thread-safe.
     */
    private static class Holder {
        public static DownloadNotifier instance = new DownloadNotifier();
    }

    public static DownloadNotifier get() {
        return Holder.instance;
    }

    public void cancelAll() {
        if (notificationManager != null) {
            // Clears only id 4403; nulling the manager makes repeat calls no-ops until the next
            // init.
            notificationManager.cancel(4403);
            notificationManager = null;
        }
    }

    public void init(Context ctx, String adTitle) {
        context = ctx;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, where IMPORTANCE_HIGH sets prominence in place of
        // per-notification priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notificationId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        showStartNotification(ctx, adTitle);
    }

    public final void showStartNotification(Context context, String adTitle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, notificationId);
            builder.setPriority(Notification.PRIORITY_MAX);
        } else {
            // Below O the builder takes no channel id; category, priority and lock-screen
            // visibility are set only from Lollipop.
            builder = new NotificationCompat.Builder(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setCategory(Notification.CATEGORY_MESSAGE);//设置通知的种类
                builder.setPriority(Notification.PRIORITY_MAX);//等同于channel重要程度，设置显示的高度
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);//设置手机处于锁屏状态时，通知栏的显示标题信息
            }
        }

        builder.setSmallIcon(R.mipmap.qqj_sdk_ic_qqj_down);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.qqj_sdk_ic_qqj_down));
        builder.setContentTitle(adTitle);
        builder.setContentText("开始下载");
        builder.setTicker("新消息");//通知首次出现在通知栏，带上升动画效果的
        builder.setWhen(System.currentTimeMillis());//控制时间显示在上边
        Notification build = builder.build();
        //通知显示 notify(int id, Notification notification) 使用builder.build()构建notification
        notificationManager.notify(4403, build);

    }


    public void updateProgress(int pro) {
        // 100 is the finished state: the text becomes "download complete" and setProgress(0, 0,
        // false) removes the bar; any other value, such as 42, shows a bar at 42 of 100 and
        // "download progress 42%".
        if (pro != 100) {
            builder.setProgress(100, pro, false);
            builder.setContentText("下载进度" + pro + "%");
            notificationManager.notify(4403, builder.build());
        } else {
            builder.setContentText("下载完成").setProgress(0, 0, false);
            notificationManager.notify(4403, builder.build());
        }
    }
}
