/*
 * Click handler for the failure view shown when the expiry dictionary fails to load. A tap calls
 * reloadEnums, which restores the normal view and asks again for all three dictionaries.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralMedicalRecordActivity$12$1 extends OnClickEffectiveListener {
    final ReferralMedicalRecordActivity$12 this$1;

    static {
        fixHelper.fixfunc(new int[]{9037, 1});
    }

    ReferralMedicalRecordActivity$12$1(ReferralMedicalRecordActivity$12 referralMedicalRecordActivity$12) {
        this.this$1 = referralMedicalRecordActivity$12;
    }

    @Override
    public void onClickEffective(View v) {
        this$1.this$0.reloadEnums();
    }
}
