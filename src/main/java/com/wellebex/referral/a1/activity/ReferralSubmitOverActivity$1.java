/*
 * The referral submit-complete screen uses this click handler for its home button. It holds the
 * owning activity and calls goHome on it when onClickEffective fires.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralSubmitOverActivity$1 extends OnClickEffectiveListener {
    final /* synthetic */ ReferralSubmitOverActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7607, 1});
    }

    ReferralSubmitOverActivity$1(ReferralSubmitOverActivity referralSubmitOverActivity) {
        this.this$0 = referralSubmitOverActivity;
    }

    public void onClickEffective(View view) {
        // goHome posts two events and finishes the activity, so this click ends the screen.
        this$0.goHome();
    }
}
