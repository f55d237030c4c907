/*
 * The referral submit-complete screen uses this click handler for its detail button. It holds the
 * owning activity and calls openDetail on it when onClickEffective fires.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralSubmitOverActivity$2 extends OnClickEffectiveListener {
    final /* synthetic */ ReferralSubmitOverActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7645, 1});
    }

    ReferralSubmitOverActivity$2(ReferralSubmitOverActivity referralSubmitOverActivity) {
        this.this$0 = referralSubmitOverActivity;
    }

    public void onClickEffective(View view) {
        // openDetail starts the detail screen and then calls goHome, so the activity closes as
        // well.
        this$0.openDetail();
    }
}
