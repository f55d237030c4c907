/*
 * Click handler for the next-step text. It opens ReferralSubmitOverActivity with the ticket,
 * caller and referral type, all read through the activity's accessors, then closes the pay-code
 * screen.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralPayCodeActivity$3 extends OnClickEffectiveListener {

    final ReferralPayCodeActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8482, 1});
    }

    ReferralPayCodeActivity$3(ReferralPayCodeActivity activity){
      super();

      this.this$0 = activity;

    }

    @Override
    public void onClickEffective(View p0) {
        // Paid: on to the last step.
        Intent intent = new Intent(this$0, ReferralSubmitOverActivity.class);
        // After a matching PaySuccessEvent, onEventMainThread has already set this ticket's pay
        // status to 1 and made this text visible.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_ORDER_TICKET, ReferralPayCodeActivity.access$200(this$0));
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, ReferralPayCodeActivity.access$100(this$0));
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, ReferralPayCodeActivity.access$300(this$0));
        this$0.startActivity(intent);
        // finish() removes the pay-code screen, so Back from the next screen does not return to
        // the code.
        this$0.finish();
    }


    }
