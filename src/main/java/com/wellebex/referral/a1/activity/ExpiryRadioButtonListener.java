/*
 * Holds the detail activity as a check listener for the custom radio group. Its check handler is
 * declared native, so its behaviour is not written in Java.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.view.CustomRadioGroupView;

class ExpiryRadioButtonListener implements CustomRadioGroupView.ICustomRadioButtonListener {
    private final GroupConsultOutDetailActivity outer;

    static {
        fixHelper.fixfunc(new int[]{2741, 1});
    }

    /**
     * 有效期回调函数
     */
    ExpiryRadioButtonListener(GroupConsultOutDetailActivity outer) {
        this.outer = outer;
    }

    @Override
    public native void onCustomRadioButtonChecked(SysParamEntity checkEntity);
}
