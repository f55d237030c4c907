package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Click handler built on OnClickEffectiveListener. This class overrides only onClickEffective, not
 * onClick.
 */
class ReferralBaseInfoActivity$4 extends OnClickEffectiveListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{10840, 1});
    }

    @Override
    public native void onClickEffective(View view);

    ReferralBaseInfoActivity$4(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
