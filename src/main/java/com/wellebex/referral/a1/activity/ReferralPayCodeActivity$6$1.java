/*
 * Retry handler that ReferralPayCodeActivity$6.onFail places on the failure view. A tap returns
 * the screen to its success view, starts the progress indicator and requests the pay information
 * again.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralPayCodeActivity$6$1 extends OnClickEffectiveListener {

    final ReferralPayCodeActivity$6 this$1;

    static {
        fixHelper.fixfunc(new int[]{9245, 1});
    }

    ReferralPayCodeActivity$6$1(ReferralPayCodeActivity$6 parent){
      super();

      this.this$1 = parent;

    }

    @Override
    public void onClickEffective(View p0) {
        // this$1 is the failed callback; its this$0 is the activity that owns the screen.
        ReferralPayCodeActivity activity = this$1.this$0;
        ReferralPayCodeActivity.access$1600(activity, WellebexBaseActivity.SUCCESS_VIEW);
        activity.startProgress();
        ReferralPayCodeActivity.access$1400(activity);
    }


    }
