package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Handles the next-step button: the form check runs first and, if it fails, nothing is sent
 * because the check has already toasted the reason. Otherwise a SOURCE_GROUP_CONSULT caller sends
 * the group-consult ticket request and any other caller the referral one.
 */
class ReferralBaseInfoActivity$8 extends OnClickEffectiveListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{10991, 1});
    }

    @Override
    public void onClickEffective(View view) {
        if (!ReferralBaseInfoActivity.access$1300(this$0)) {
            return;
        }
        // caller defaults to SOURCE_REFERRAL_CASES when the intent lacks a source, so such a start
        // takes the referral branch.
        if (ReferralBaseInfoActivity.access$1400(this$0) == BundleDataContants.SOURCE_GROUP_CONSULT) {
            ReferralBaseInfoActivity.access$1500(this$0);
        } else {
            ReferralBaseInfoActivity.access$1600(this$0);
        }
    }

    ReferralBaseInfoActivity$8(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
