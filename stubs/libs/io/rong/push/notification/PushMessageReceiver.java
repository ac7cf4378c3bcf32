// Stand-in for RongCloud Push io.rong.push.notification.PushMessageReceiver: receives the push broadcasts
// (io.rong.push.intent.MESSAGE_ARRIVED / MESSAGE_CLICKED) and hands them to the app's overrides; an unhandled push is
// shown as a notification, and an unhandled click opens the conversation.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    /**
     * Only the arrived and clicked actions are handled here; the library's receiver also takes the
     * third-party push state broadcast and passes it to onThirdPartyPushState.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra("message");
        PushType pushType = PushType.getType(intent.getStringExtra("pushType"));
        if ("io.rong.push.intent.MESSAGE_ARRIVED".equals(intent.getAction())) {
            if (!onNotificationMessageArrived(context, pushType, message)) {
                Intent click = new Intent("io.rong.push.intent.MESSAGE_CLICKED");
                click.putExtra("message", message);
                click.putExtra("pushType", pushType.getName());
                click.setPackage(context.getPackageName());
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Notification notification = RongNotificationInterface.createNotification(context, message.getPushTitle(), pendingIntent,
                        message.getPushContent(), RongNotificationInterface.SoundType.DEFAULT);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(new NotificationChannel("rc_notification_id",
                            context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_HIGH));
                }
                manager.notify(message.getTargetId().hashCode(), notification);
            }
        } else if ("io.rong.push.intent.MESSAGE_CLICKED".equals(intent.getAction())) {
            if (!onNotificationMessageClicked(context, pushType, message)) {
                Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation")
                        .appendPath(message.getConversationType().getName()).appendQueryParameter("targetId", message.getTargetId()).build();
                Intent open = new Intent(Intent.ACTION_VIEW, uri);
                open.setPackage(context.getPackageName());
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(open);
            }
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
