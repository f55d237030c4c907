/*
 * Click handler for the validity rows. It calls showWheelDialog through access$200 with
 * "PRP_TKT_EXPIRE_TIME"; that dictionary is fetched first if it is not yet loaded.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralReasonActivity$2 extends OnClickEffectiveListener {

    final ReferralReasonActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11180, 1});
    }

    ReferralReasonActivity$2(ReferralReasonActivity activity){
      super();

      this.this$0 = activity;

    }

    @Override
    public void onClickEffective(View p0) {
        ReferralReasonActivity.access$200(this$0, "PRP_TKT_EXPIRE_TIME");
    }


    }
