/*
 * A dialog button callback tied to one OnlinetreatDocChatActivity$1 instance; its positive-button
 * handler is native, and the static block calls fixHelper.fixfunc once when the class is
 * initialized.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class OnlinetreatDocChatActivity$1$1 extends MaterialDialog.ButtonCallback {
    final OnlinetreatDocChatActivity$1 parent;

    static {
        fixHelper.fixfunc(new int[]{8075, 1});
    }

    OnlinetreatDocChatActivity$1$1(OnlinetreatDocChatActivity$1 parent) {
        this.parent = parent;
    }

    @Override
    public native void onPositive(MaterialDialog dialog);
}
