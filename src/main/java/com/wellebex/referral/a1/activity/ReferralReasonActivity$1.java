/*
 * Click handler for the referral-reason rows. It calls showWheelDialog through access$200 with
 * "PRP_REF_REASON"; that dictionary is fetched first if it is not yet loaded.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralReasonActivity$1 extends OnClickEffectiveListener {

    final ReferralReasonActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11153, 1});
    }

    ReferralReasonActivity$1(ReferralReasonActivity activity){
      super();

      this.this$0 = activity;

    }

    @Override
    public void onClickEffective(View p0) {
        ReferralReasonActivity.access$200(this$0, "PRP_REF_REASON");
    }


    }
