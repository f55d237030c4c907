/*
 * Buttons of the unsaved-changes dialog: save sends the trimmed text and leaves closing to the
 * save reply, while discard closes the screen without saving.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 点击dialog中按钮监听
 */
class OnlineChatCommonPhraseAddOrAlterActivity$5 extends MaterialDialog.ButtonCallback {
    final OnlineChatCommonPhraseAddOrAlterActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1520, 1521});
    }

    OnlineChatCommonPhraseAddOrAlterActivity$5(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
        // The text is read from the field when the button is clicked, not when the dialog was
        // opened.
        OnlineChatCommonPhraseAddOrAlterActivity.access$200(this$0, OnlineChatCommonPhraseAddOrAlterActivity.access$000(this$0).getText().toString().trim());
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
        this$0.finish();
    }
}
