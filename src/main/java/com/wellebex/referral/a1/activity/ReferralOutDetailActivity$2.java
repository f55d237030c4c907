/*
 * Listener for the validity radio group: a checked button calls onRadioChecked with true, so its
 * enum code is stored as the draft's validity and the screen counts as changed.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.view.CustomRadioGroupView;

class ReferralOutDetailActivity$2 implements CustomRadioGroupView.ICustomRadioButtonListener {
    static {
        fixHelper.fixfunc(new int[]{8332, 1});
    }

    ReferralOutDetailActivity$2(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    @Override
    public void onCustomRadioButtonChecked(SysParamEntity entity) {
        activity.onRadioChecked(true, entity);
    }
}
