/*
 * Passes the refuse reason picked in the reply pop-up to refuse, which sends it to the server. The
 * pop-up itself is built in showReplyPopupWindow from the cached reasons.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.referral.a1.view.ReferralPopMenuSpinner;

class ReferralInDetailActivity$2 implements ReferralPopMenuSpinner.OnPopMenuItemSelectListener {
    final /* synthetic */ ReferralInDetailActivity this$0;

    ReferralInDetailActivity$2(ReferralInDetailActivity referralInDetailActivity) {
        this.this$0 = referralInDetailActivity;
    }

    static {
        fixHelper.fixfunc(new int[]{11683, 1});
    }

    @Override
    public void onPopMenuItemSelect(PopMenuEntity popMenuEntity) {
        this$0.refuse(popMenuEntity);
    }
}
