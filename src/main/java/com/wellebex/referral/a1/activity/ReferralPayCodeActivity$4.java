/*
 * Click handler for the bottom text of the pay-code screen. It launches ReferralSubmitOverActivity
 * with the same three extras as the next-step handler, then finishes the screen.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralPayCodeActivity$4 extends OnClickEffectiveListener {

    final ReferralPayCodeActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8538, 1});
    }

    ReferralPayCodeActivity$4(ReferralPayCodeActivity activity){
      super();

      this.this$0 = activity;

    }

    @Override
    public void onClickEffective(View p0) {
        // Pay later: the ticket waits unpaid; its detail offers the code again.
        Intent intent = new Intent(this$0, ReferralSubmitOverActivity.class);
        // Unless a matching PaySuccessEvent arrived first, the ticket keeps the pay status it was
        // opened with, because only onEventMainThread changes it here.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_ORDER_TICKET, ReferralPayCodeActivity.access$200(this$0));
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, ReferralPayCodeActivity.access$100(this$0));
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, ReferralPayCodeActivity.access$300(this$0));
        this$0.startActivity(intent);
        // onEventMainThread hides this text once a matching payment arrives, so after payment only
        // the next-step path remains.
        this$0.finish();
    }


    }
