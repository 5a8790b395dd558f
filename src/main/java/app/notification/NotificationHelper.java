/*
 * Builds, shows and cancels local notifications through NotificationManagerCompat. On Android O
 * and newer, build first creates a fixed high-importance channel. It then assembles an
 * auto-cancelling, maximum-priority notification whose vibration depends on isNoVibrate. show
 * posts it under a caller-chosen id, and cancel removes that id.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * 消息助手
 *
 */
public class NotificationHelper {

    /**
     * @param id           消息ID
     * @param notification 消息实体
     */
    public static void show(int id, Notification notification, Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Posting again with an id already shown replaces that notification instead of adding
        // another.
        manager.notify(id, notification);
    }

    /**
     * 取消通知消息
     *
     * @param id 消息ID
     */
    public static void cancel(int id, Context context) {
        // A null context makes cancel do nothing, while show has no such check.
        if (context != null) {
            NotificationManagerCompat.from(context).cancel(id);
        }
    }

    public static Notification build(String title, String desc, int icon, boolean isNoVibrate, PendingIntent contentIntent, Context context) {
        String channelId = "channelId2";
        // On O and newer a notification needs an existing channel to appear. Creating one that
        // already exists leaves its importance unchanged, so this runs on every build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.createNotificationChannel(new NotificationChannel(channelId, "channelName2", NotificationManager.IMPORTANCE_HIGH));
            }
        }
        // On O and newer the channel importance decides sound and heads-up display; setPriority
        // affects only older releases.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title) // save title
                .setContentText(desc)// save message
                .setAutoCancel(true) // auto clear message
                .setContentIntent(contentIntent)
                .setSmallIcon(icon) // set small icon
                .setLocalOnly(true) // set local push
                .setTicker(title) // set ticker text
                .setDefaults(Notification.DEFAULT_LIGHTS) // set lights
                .setPriority(Notification.PRIORITY_MAX); // set priority
        if (!isNoVibrate) {
            // The pattern lists off and on durations in milliseconds: wait 100, vibrate 300, pause
            // 200, vibrate 300, pause 200, vibrate 300.
            builder.setVibrate(new long[]{100, 300, 200, 300, 200, 300}); // set vibrate
        } else {
            builder.setVibrate(null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setGroupSummary(true); // set group style
            builder.setGroup("LYT_NOTIFICATION");
        }
        return builder.build();
    }
}
