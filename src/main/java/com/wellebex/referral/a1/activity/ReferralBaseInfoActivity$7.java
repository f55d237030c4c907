package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Handles a tap on the rule-two text: each tap sends a new REFERRAL_NOTICE request, since the
 * result is not cached, and the reply is shown by ReferralBaseInfoActivity$11.
 */
class ReferralBaseInfoActivity$7 extends OnClickEffectiveListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{10944, 1});
    }

    @Override
    public void onClickEffective(View view) {
        ReferralBaseInfoActivity.access$1200(this$0);
    }

    ReferralBaseInfoActivity$7(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
