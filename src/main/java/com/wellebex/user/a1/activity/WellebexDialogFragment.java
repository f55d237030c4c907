/*
 * Builds a MaterialDialog, without showing it, whose message is an inflated custom view. Callers
 * can restyle the text before calling show.
 */
package com.wellebex.user.a1.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 提示对话框：内容放在自定义视图的 dialog_content 中（调用方可改它的样式）
 */
public class WellebexDialogFragment {

    public static MaterialDialog getMaterialDialog(Context context, String title, String content, String positive,
                                                   String negative) {
        // Inflated with no parent, since the dialog supplies the container.
        View view = LayoutInflater.from(context).inflate(R.layout.a1_user_dialog_content, null);
        ((TextView) view.findViewById(R.id.dialog_content)).setText(content);
        // customView's second argument, false, turns off the dialog's own scroll wrapper around
        // the view.
        return new MaterialDialog.Builder(context)
                .title(title)
                .customView(view, false)
                .positiveText(positive)
                .negativeText(negative)
                .build();
    }
}
