/*
 * Confirms the pool-in dialog built by OnlineChatRoomActivity$5. Only the positive button is
 * overridden, and it calls access$2400 on the outer activity, which sends the pool-in request.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class OnlineChatRoomActivity$5$1 extends MaterialDialog.ButtonCallback {
    final OnlineChatRoomActivity$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{12121, 1});
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        OnlineChatRoomActivity.access$2400(this$1.this$0);
    }

    OnlineChatRoomActivity$5$1(OnlineChatRoomActivity$5 parent) {
        super();
        this.this$1 = parent;
    }
}
