package com.wellebex.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts from code that has no screen's Toastor at hand.
 */
public class ToastUtil {

    public static void showCustomToast(Context context, String text) {
        showCustomToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showCustomToast(Context context, int resId) {
        showCustomToast(context, context.getString(resId));
    }

    /**
     * duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void showCustomToast(Context context, String text, int duration) {
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
