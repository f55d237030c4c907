/*
 * Radio-group listener for the criticality choice. Each checked button's enum code goes into the
 * shared ReferralManager, where recordComplete requires a non-null value before the record can be
 * submitted.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.referral.a1.manager.ReferralManager;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.view.CustomRadioGroupView;

class ReferralMedicalRecordActivity$1 implements CustomRadioGroupView.ICustomRadioButtonListener {
    final ReferralMedicalRecordActivity this$0;

    static {
        // One callback is declared below, and this runs before any instance is made.
        fixHelper.fixfunc(new int[]{4533, 1});
    }

    ReferralMedicalRecordActivity$1(ReferralMedicalRecordActivity referralMedicalRecordActivity) {
        this.this$0 = referralMedicalRecordActivity;
    }

    @Override
    public void onCustomRadioButtonChecked(SysParamEntity sysParam) {
        // The code is stored, not the shown text; setRadioGroupData later passes the stored value
        // back as the group's initial value whenever the list is filled again.
        ReferralManager.getInstance().setCriticality(sysParam.getEnumCode());
    }
}
