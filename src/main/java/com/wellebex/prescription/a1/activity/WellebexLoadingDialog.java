/*
 * Keeps at most one non-cancelable progress dialog per Context. show first closes that Context's
 * previous dialog, then creates, records and shows a new one, and dismiss removes the record and
 * closes the dialog if it is still showing. Weak keys and weak values let a finished page and its
 * dialog be collected.
 */
package com.wellebex.prescription.a1.activity;

import android.app.ProgressDialog;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 页面的"正在..."等待框，一个页面一个
 */
class WellebexLoadingDialog {

    private static final Map<Context, WeakReference<ProgressDialog>> DIALOGS = new WeakHashMap<Context, WeakReference<ProgressDialog>>();

    static void show(Context context, String message) {
        // Without this call the old dialog would stay on screen, because put below replaces its
        // only record.
        dismiss(context);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        DIALOGS.put(context, new WeakReference<ProgressDialog>(dialog));
        dialog.show();
    }

    static void dismiss(Context context) {
        WeakReference<ProgressDialog> ref = DIALOGS.remove(context);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
