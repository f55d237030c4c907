package com.wellebex.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * A screen's toasts. One toast at a time: a new text replaces the one shown.
 */
public class Toastor {

    private final Context context;
    private Toast toast;

    public Toastor(Context context) {
        this.context = context.getApplicationContext();
    }

    public void showToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public void showToast(int resId) {
        showToast(context.getString(resId));
    }

    /**
     * A request failed. prominent: the screen has nothing else to show, so the message stays
     * longer; else a short toast.
     */
    public void showErrorMessage(String errorNo, String errorInfo, boolean prominent) {
        show(errorInfo, prominent ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    private void show(String text, int duration) {
        if (text == null || text.length() == 0) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }
}
