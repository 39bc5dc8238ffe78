/*
 * Shows short or long toasts through one shared helper. That helper skips null contexts and null
 * or empty messages, and always builds the toast on the application context.
 */
package com.garnetor.mall.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示，空文字不弹
 */
public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || msg == null || msg.isEmpty()) {
            return;
        }
        // The application context keeps the toast from holding a reference to a possibly finishing
        // Activity.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
