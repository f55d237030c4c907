/*
 * Forwards a click on the referral intro label to openIntro(true). That opens the referral intro
 * page in a web screen when the loaded record has a URL.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DoctorCooperationSetActivityClickListener4 extends OnClickEffectiveListener {

    final DoctorCooperationSetActivity activity;

    DoctorCooperationSetActivityClickListener4(DoctorCooperationSetActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 2703, 1 });
    }

    @Override
    public void onClickEffective(View view) {
        activity.openIntro(true);
    }

}
