/*
 * Shows toasts through the application context so no activity is held; the custom form also places
 * the toast and ends it early.
 */
package com.raldania.hymerapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a toast at the given gravity and offsets and cancels it after {@code duration} ms.
     */
    public static void customToastGravity(Context context, String msg, int duration, int gravity, int xOffset, int yOffset) {
        if (context == null) {
            return;
        }
        final Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
        // The cancel is posted to the main looper so it runs on the UI thread from any caller;
        // since the toast is short, a longer duration cannot extend it.
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, duration);
    }
}
