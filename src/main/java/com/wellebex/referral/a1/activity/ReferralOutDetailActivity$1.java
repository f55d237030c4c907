/*
 * Click handler for the detail screen's bottom next-step button: each effective click calls
 * continueDraft, which submits the draft only when the record check passes.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralOutDetailActivity$1 extends OnClickEffectiveListener {
    static {
        fixHelper.fixfunc(new int[]{8354, 1});
    }

    ReferralOutDetailActivity$1(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    @Override
    public void onClickEffective(View view) {
        activity.continueDraft();
    }
}
