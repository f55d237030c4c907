/*
 * Click handler for the instruction rows. It opens the shared text editor with the current
 * instruction text, field key "instructions" and request code REQUEST_INSTRUCTION.
 * onActivityResult then stores the result and updates the length counter.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralReasonActivity$4 extends OnClickEffectiveListener {

    final ReferralReasonActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1017, 1});
    }

    ReferralReasonActivity$4(ReferralReasonActivity activity){
      super();

      this.this$0 = activity;

    }

    @Override
    public void onClickEffective(View p0) {
        this$0.openCommonEditActivity(R.string.a1_referral_instruction, R.string.a1_referral_instruction_hint,
                ReferralReasonActivity.access$500(this$0).getText().toString(), "instructions", ReferralReasonActivity.REQUEST_INSTRUCTION);
    }


    }
