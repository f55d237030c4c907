/*
 * Listener of the referral-reason wheel dialog. It forwards the chosen entry to onReasonSelected
 * and returns that method's answer, which is true on every path shown.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.referral.a1.dialog.ReferralWheelDialog;

class ReferralMedicalRecordActivity$15 implements ReferralWheelDialog.IReferralReasonListener {
    final ReferralMedicalRecordActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{12390, 1});
    }

    ReferralMedicalRecordActivity$15(ReferralMedicalRecordActivity referralMedicalRecordActivity) {
        this.this$0 = referralMedicalRecordActivity;
    }

    @Override
    public boolean onReferralReasonSelectResult(SysParamEntity result) {
        return this$0.onReasonSelected(result);
    }
}
