/*
 * Click listener holding its ReferralReasonActivity in this$0. Its onClickEffective is declared
 * native, so no Java body runs for a click.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralReasonActivity$6 extends OnClickEffectiveListener {

    final ReferralReasonActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1049, 1});
    }

    ReferralReasonActivity$6(ReferralReasonActivity activity){
      super();

      this.this$0 = activity;

    }

    @Override
    public native void onClickEffective(View p0);


    }
