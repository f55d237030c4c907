/*
 * Click handler for the incoming referral row of DoctorCooperationActivity. It opens
 * ReferralInListActivity through the activity's startActivityWithLogin and keeps a reference to
 * that one activity for as long as the listener lives.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.referral.a1.activity.ReferralInListActivity;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DoctorCooperationActivityClickListener1 extends OnClickEffectiveListener {

    final DoctorCooperationActivity activity;

    DoctorCooperationActivityClickListener1(DoctorCooperationActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 8258, 1 });
    }

    @Override
    public void onClickEffective(View view) {
        activity.startActivityWithLogin(new Intent(activity, ReferralInListActivity.class));
    }

}
