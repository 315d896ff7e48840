/*
 * Reports whether the user allows this app's notifications, through NotificationManagerCompat.
 */
package com.raldania.hymerapp.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
