/*
 * Buttons of the accept confirmation dialog: confirming sends the accept request, and cancelling
 * does nothing here.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class GroupConsultInDetailActivity$6 extends MaterialDialog.ButtonCallback {
    final GroupConsultInDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3458, 3459});
    }

    GroupConsultInDetailActivity$6(GroupConsultInDetailActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        GroupConsultInDetailActivity.access$1100(this$0);
    }

    @Override
    public void onNegative(MaterialDialog materialDialog) {
    }
}
