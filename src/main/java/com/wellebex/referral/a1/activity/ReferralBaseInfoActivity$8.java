package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Click handler built on OnClickEffectiveListener. This class overrides only onClickEffective, not
 * onClick.
 */
class ReferralBaseInfoActivity$8 extends OnClickEffectiveListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{10991, 1});
    }

    @Override
    public native void onClickEffective(View view);

    ReferralBaseInfoActivity$8(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
