/*
 * Forwards a click on the referral switch to onReferralToggleClick. The switch flips only when the
 * loaded record allows it; otherwise the no-permission dialog appears.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DoctorCooperationSetActivityClickListener2 extends OnClickEffectiveListener {

    final DoctorCooperationSetActivity activity;

    DoctorCooperationSetActivityClickListener2(DoctorCooperationSetActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 2789, 1 });
    }

    @Override
    public void onClickEffective(View view) {
        activity.onReferralToggleClick();
    }

}
