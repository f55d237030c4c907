/*
 * Buttons of the delete confirmation dialog: confirm dismisses it and deletes the phrase stored by
 * the long-press handler, while cancel only dismisses it and leaves the stored phrase in place.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class OnlineChatCommonPhraseEditActivity$3$1 extends MaterialDialog.ButtonCallback {
    final OnlineChatCommonPhraseEditActivity$3 this$1;

    static {
        fixHelper.fixfunc(new int[]{1056, 1057});
    }

    OnlineChatCommonPhraseEditActivity$3$1(OnlineChatCommonPhraseEditActivity$3 parent) {
        this.this$1 = parent;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
        OnlineChatCommonPhraseEditActivity.access$200(this$1.this$0);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
