package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Handles a tap on the pay-type field. While payTypeList is null the tap only starts the request,
 * and the dialog opens from its callback; once cached, the tap opens the dialog at once.
 */
class ReferralBaseInfoActivity$6 extends OnClickEffectiveListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{10871, 1});
    }

    @Override
    public void onClickEffective(View view) {
        // The pay types come from the server the first time.
        if (ReferralBaseInfoActivity.access$900(this$0) == null) {
            ReferralBaseInfoActivity.access$1000(this$0);
        } else {
            // Here the list is already cached, so no request is sent.
            ReferralBaseInfoActivity.access$1100(this$0);
        }
    }

    ReferralBaseInfoActivity$6(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
