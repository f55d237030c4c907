/*
 * Shows the text as a short toast on the given context.
 */
package com.wellebex.doctor.a1.activity;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
class ToastUtils {

    static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
