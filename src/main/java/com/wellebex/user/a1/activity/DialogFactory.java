/*
 * Stateless factory, reached through a lazily created singleton, that builds and immediately shows
 * two kinds of dialog: a confirm dialog with no title and two buttons, and a titled list of items.
 */
package com.wellebex.user.a1.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.wellebex.bridge.listener.IDialogSelectListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 常用对话框
 */
public class DialogFactory {

    private static DialogFactory instance;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized DialogFactory getInstance() {
        if (instance == null) {
            instance = new DialogFactory();
        }
        return instance;
    }

    /**
     * 无标题的确认框
     */
    public MaterialDialog messageConfirmNoTitle(Context context, String message, String negative, String positive,
                                                MaterialDialog.ButtonCallback callback) {
        // Button presses go to the given callback, and the dialog is returned already showing.
        return new MaterialDialog.Builder(context)
                .content(message)
                .negativeText(negative)
                .positiveText(positive)
                .callback(callback)
                .show();
    }

    /**
     * 选项列表对话框：选中一项后以其文字和序号回调
     */
    public AlertDialog showDialog(Context context, String title, String cancel, final CharSequence[] items,
                                  final IDialogSelectListener listener) {
        // The negative button has no listener, so it only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Reports the chosen label and its position; the list dialog closes
                            // itself after an item is tapped.
                            listener.onItemSelect(items[which].toString(), which);
                        }
                    }
                })
                .setNegativeButton(cancel, null)
                .create();
        dialog.show();
        return dialog;
    }
}
