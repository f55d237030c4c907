/*
 * Buttons of the leave-confirmation dialog built in showWarningDialog: the positive button
 * finishes the activity and drops the typed form, the negative one leaves the form as it is.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class ReferralBaseInfoActivity$15 extends MaterialDialog.ButtonCallback {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8090, 8091});
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this$0.finish();
    }

    ReferralBaseInfoActivity$15(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
