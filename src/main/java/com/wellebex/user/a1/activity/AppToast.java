/*
 * Helpers for short-duration toasts.
 */
package com.wellebex.user.a1.activity;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class AppToast {

    /**
     * Returns the toast without showing it; the caller must call show().
     */
    public static Toast makeText(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 请求出错的提示（code：出错页面的状态）
     */
    public static void showErrorToast(Context context, String text, int code) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
