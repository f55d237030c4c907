package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Two-button dialog callback. Both buttons are handled here, and the activity stays reachable
 * while the dialog holds it.
 */
class ReferralMedicalRecordActivity$17 extends MaterialDialog.ButtonCallback {
    final ReferralMedicalRecordActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{12403, 12404});
    }

    ReferralMedicalRecordActivity$17(ReferralMedicalRecordActivity referralMedicalRecordActivity) {
        this.this$0 = referralMedicalRecordActivity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this$0.finish();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
