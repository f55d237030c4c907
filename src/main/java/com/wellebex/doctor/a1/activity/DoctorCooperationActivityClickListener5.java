/*
 * Click handler for the address book row of DoctorCooperationActivity. It opens
 * ReferralAdBooksActivity through the activity's startActivityWithLogin and keeps a reference to
 * that one activity for as long as the listener lives.
 */
package com.wellebex.doctor.a1.activity;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.referral.a1.activity.ReferralAdBooksActivity;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DoctorCooperationActivityClickListener5 extends OnClickEffectiveListener {

    final DoctorCooperationActivity activity;

    DoctorCooperationActivityClickListener5(DoctorCooperationActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 8313, 1 });
    }

    @Override
    public void onClickEffective(View view) {
        activity.startActivityWithLogin(new Intent(activity, ReferralAdBooksActivity.class));
    }

}
