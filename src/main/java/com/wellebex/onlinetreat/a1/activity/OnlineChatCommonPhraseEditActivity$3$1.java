package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Dialog callback created inside the long-click listener. It reaches the activity only through
 * this$1.this$0.
 */
class OnlineChatCommonPhraseEditActivity$3$1 extends MaterialDialog.ButtonCallback {
    final OnlineChatCommonPhraseEditActivity$3 this$1;

    static {
        fixHelper.fixfunc(new int[]{1056, 1057});
    }

    OnlineChatCommonPhraseEditActivity$3$1(OnlineChatCommonPhraseEditActivity$3 parent) {
        this.this$1 = parent;
    }

    @Override
    public native void onPositive(MaterialDialog dialog);

    @Override
    public native void onNegative(MaterialDialog dialog);
}
