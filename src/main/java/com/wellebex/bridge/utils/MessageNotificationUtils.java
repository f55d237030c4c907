/*
 * Posts the new-message notification, titled with the app's label and showing the given text,
 * which sends the given PendingIntent when tapped. A single id is used, so each call replaces the
 * notification currently shown.
 */
package com.wellebex.bridge.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.wellebex.R;

/**
 * 新消息的系统通知：标题为应用名，正文为消息摘要，点击时发出 pendingIntent
 */
public class MessageNotificationUtils {

    /** One id for all message notifications: the newest replaces the one shown. */
    public static final int MESSAGE_NOTIFICATION_ID = 1001;
    /**
     * Channel used on Android O and later; on those versions every message notification is posted
     * to it.
     */
    private static final String CHANNEL_ID = "wellebex_message";

    /**
     * notificationManager may be null (saves from outside a screen): the context's own is used.
     */
    public static void showNotification(Context context, NotificationManager notificationManager,
                                        String content, PendingIntent pendingIntent) {
        NotificationManager manager = notificationManager != null ? notificationManager
                : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        // From Android O a notification needs a channel; creating one that already exists with
        // this id does not add a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.wellebex_im_notification_channel), NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Auto-cancel removes the notification when it is tapped; default sound and vibration play
        // each time a notification is posted.
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(content)
                .setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent);
        manager.notify(MESSAGE_NOTIFICATION_ID, builder.build());
    }
}
