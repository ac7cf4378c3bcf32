/*
 * Handles Rong push callbacks for system-type conversations. When such a message arrives, it posts
 * a local notification whose tap fires a MESSAGE_CLICKED broadcast limited to this package and
 * carrying the message. When a click on a system message is reported, it opens MessageActivity in
 * a new task. For any other conversation type both callbacks return false, so those messages are
 * not handled here.
 */
package com.mivotia.xp.Receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.mivotia.xp.ui.activity.MessageActivity;
import com.mivotia.xp.util.GlobalContext;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.notification.RongNotificationInterface;

public class SealNotificationReceiver extends PushMessageReceiver {

    private void showNotification(Context context, PushNotificationMessage message) {

        String pushContent = message.getPushContent();

        // Built on the application context. Because the request code is always 2001 and
        // FLAG_UPDATE_CURRENT is used, a pending click intent's extras are replaced by the newest
        // message.
        PendingIntent pendingIntent = createClickPendingIntent(GlobalContext.getAppContext(), message, 2001);

        Notification notification = RongNotificationInterface.createNotification(context, message.getPushTitle(), pendingIntent, pushContent, RongNotificationInterface.SoundType.DEFAULT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel name is looked up by resource name at run time. A string resource named
            // rc_notification_channel_name must exist in this package, otherwise getIdentifier
            // returns 0 and getString throws.
            String channelName = context.getResources().getString(context.getResources().getIdentifier("rc_notification_channel_name", "string", context.getPackageName()));
            String id = "rc_notification_id";
            NotificationChannel notificationChannel = new NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            // Re-creating a channel with an existing id leaves its importance unchanged, so only
            // the first call fixes IMPORTANCE_HIGH.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        if (notification != null) {
            // Every system notification is posted under id 2000, so a new one replaces the one
            // currently shown instead of adding another.
            notificationManager.notify(2000, notification);
        }
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        if (message.getConversationType() == RongPushClient.ConversationType.SYSTEM) {
            showNotification(GlobalContext.getAppContext(), message);
            return true;
        }
        return false;
    }

    /**
     * 点击系统消息通知时打开消息页面
     *
     * @param context application Context
     * @param pushType 消息类型
     * @param message push 消息
     * @return 是否已处理
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        if (message.getConversationType() == RongPushClient.ConversationType.SYSTEM) {
            Intent intent = new Intent(context, MessageActivity.class);
            intent.setPackage(context.getPackageName());
            // The context is documented as an application Context, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 构造点击行为
     *
     * @param context      Context
     * @param pushMessage  push 消息
     * @param requestCode  requestCode
     * @return 返回传入进来参数的 PendingIntent
     */
    public static PendingIntent createClickPendingIntent(Context context, PushNotificationMessage pushMessage, int requestCode) {

        //点击通知时发送 MESSAGE_CLICKED 广播
        Intent intent = new Intent();

        intent.setAction("io.rong.push" + ".intent.MESSAGE_CLICKED");
        intent.putExtra("message", pushMessage);
        // Limiting the broadcast to this package keeps the message extra inside the app.
        intent.setPackage(context.getPackageName());

        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
