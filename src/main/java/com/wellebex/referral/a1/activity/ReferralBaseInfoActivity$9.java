/*
 * Handles a pick in the age wheel: the row's code goes into patAge and its text into userAgeText,
 * so picking age 35 stores "35" and shows "35岁".
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.dialog.CommonSingleDialog;
import com.wellebex.bridge.entity.SysParamEntity;

class ReferralBaseInfoActivity$9 implements CommonSingleDialog.ICommonSingleWheelListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11018, 1});
    }

    ReferralBaseInfoActivity$9(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onCommonWheelSelectResult(SysParamEntity data) {
        ReferralBaseInfoActivity.access$502(this$0, data.getEnumCode());
        ReferralBaseInfoActivity.access$400(this$0).setText(data.getEnumText());
        return true;
    }
}
