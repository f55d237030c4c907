/*
 * Click handler for the failure view shown when the reason dictionary fails to load. A tap calls
 * reloadEnums, which restores the normal view and asks again for all three dictionaries.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralMedicalRecordActivity$13$1 extends OnClickEffectiveListener {
    final ReferralMedicalRecordActivity$13 this$1;

    static {
        fixHelper.fixfunc(new int[]{583, 1});
    }

    ReferralMedicalRecordActivity$13$1(ReferralMedicalRecordActivity$13 referralMedicalRecordActivity$13) {
        this.this$1 = referralMedicalRecordActivity$13;
    }

    @Override
    public void onClickEffective(View v) {
        this$1.this$0.reloadEnums();
    }
}
