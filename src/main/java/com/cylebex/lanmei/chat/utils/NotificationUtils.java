/*
 * Builds an ongoing, low-importance notification that opens intent as an activity when tapped, and
 * creates its channel first on Android 8 and later.
 */
package com.cylebex.lanmei.chat.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds the ongoing notification of a foreground service.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "service_channel_id";

    public static Notification createNotification(Context context, String title, String text, int icon, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists leaves its importance as it was and only
            // updates its name, so the channel's name follows the latest title.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call with an equal intent replaces
        // the extras of the earlier pending intent; FLAG_IMMUTABLE is required on Android 12 and
        // later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build();
    }
}
