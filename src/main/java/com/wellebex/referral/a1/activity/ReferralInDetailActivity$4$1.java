/*
 * Retries a failed detail load; $4 sets this as the click handler of the fail view.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.event.ReferralInDetailRefreshEvent;

class ReferralInDetailActivity$4$1 implements View.OnClickListener {
    final /* synthetic */ ReferralInDetailActivity$4 this$1;

    ReferralInDetailActivity$4$1(ReferralInDetailActivity$4 referralInDetailActivity$4) {
        this.this$1 = referralInDetailActivity$4;
    }

    static {
        fixHelper.fixfunc(new int[]{5701, 1});
    }

    @Override
    public void onClick(View view) {
        this$1.this$0.setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
        // Switches back to the success view first, then calls the refresh handler directly instead
        // of posting on EventBus, which restarts the progress and the request.
        this$1.this$0.onEventMainThread(new ReferralInDetailRefreshEvent());
    }
}
