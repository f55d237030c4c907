/*
 * Radio-group listener for the validity (expiry) choice. Each checked button's enum code goes into
 * the shared ReferralManager, where recordComplete requires a non-null validity before the record
 * can be submitted.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.referral.a1.manager.ReferralManager;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.view.CustomRadioGroupView;

class ReferralMedicalRecordActivity$2 implements CustomRadioGroupView.ICustomRadioButtonListener {
    final ReferralMedicalRecordActivity this$0;

    static {
        // One callback is declared below, and this runs before any instance is made.
        fixHelper.fixfunc(new int[]{4682, 1});
    }

    ReferralMedicalRecordActivity$2(ReferralMedicalRecordActivity referralMedicalRecordActivity) {
        this.this$0 = referralMedicalRecordActivity;
    }

    @Override
    public void onCustomRadioButtonChecked(SysParamEntity sysParam) {
        // The enum code is stored, not the label; setRadioGroupData passes it back through
        // getValidity as the group's initial value when the expiry list is filled again.
        ReferralManager.getInstance().setValidity(sysParam.getEnumCode());
    }
}
