/*
 * Handles a tap on the sex field. The SexDialog is created on the first tap only, with the patSex
 * value at that moment and the activity as its result listener, and later taps show the same
 * dialog again.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.dialog.SexDialog;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralBaseInfoActivity$4 extends OnClickEffectiveListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{10840, 1});
    }

    @Override
    public void onClickEffective(View view) {
        if (ReferralBaseInfoActivity.access$700(this$0) == null) {
            // The activity is passed as the listener, so a choice arrives in onSexSelectResult.
            ReferralBaseInfoActivity.access$702(this$0, new SexDialog(this$0, this$0.getString(R.string.a1_referral_pat_sex),
                    ReferralBaseInfoActivity.access$200(this$0), this$0));
        }
        ReferralBaseInfoActivity.access$700(this$0).show();
    }

    ReferralBaseInfoActivity$4(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
