/*
 * Buttons of the confirm dialog built by showMaterialDialog. The negative button adds no action of
 * its own. The positive button calls confirmed with isBack, which is true for the leave prompt
 * from finish and false for the cancel prompt from askCancel.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class ReferralOutDetailActivity$23 extends MaterialDialog.ButtonCallback {
    static {
        fixHelper.fixfunc(new int[]{8311, 8312});
    }

    ReferralOutDetailActivity$23(ReferralOutDetailActivity activity, boolean isBack) {
        this.activity = activity;
        this.isBack = isBack;

    }

    final ReferralOutDetailActivity activity;

    @Override
    public void onNegative(MaterialDialog dialog) {
    }

    final boolean isBack;

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.confirmed(isBack);
    }
}
