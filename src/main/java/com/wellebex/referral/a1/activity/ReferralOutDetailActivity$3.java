/*
 * Listener for the criticality radio group: a checked button calls onRadioChecked with false,
 * which stores its enum code as the draft's criticality and marks the screen as changed.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.view.CustomRadioGroupView;

class ReferralOutDetailActivity$3 implements CustomRadioGroupView.ICustomRadioButtonListener {
    static {
        fixHelper.fixfunc(new int[]{8262, 1});
    }

    ReferralOutDetailActivity$3(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    @Override
    public void onCustomRadioButtonChecked(SysParamEntity entity) {
        activity.onRadioChecked(false, entity);
    }
}
