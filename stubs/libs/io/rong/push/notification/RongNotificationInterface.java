// Stand-in for RongCloud Push io.rong.push.notification.RongNotificationInterface: builds the notification for a push.
package io.rong.push.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Only createNotification is offered; the library class also has sendNotification and calls that
 * remove shown notifications.
 */
public class RongNotificationInterface {

    public static Notification createNotification(Context context, String title, PendingIntent pendingIntent, String content, SoundType soundType) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, "rc_notification_id") : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        if (soundType != SoundType.SILENT) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        return builder.build();
    }

    public enum SoundType {
        DEFAULT, SILENT, VOIP
    }
}
