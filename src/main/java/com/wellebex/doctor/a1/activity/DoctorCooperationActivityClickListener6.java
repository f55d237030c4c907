/*
 * Click listener that holds a reference to one DoctorCooperationActivity. Its onClickEffective is
 * declared native, so the Java code gives it no click behaviour of its own.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DoctorCooperationActivityClickListener6 extends OnClickEffectiveListener {

    final DoctorCooperationActivity activity;

    DoctorCooperationActivityClickListener6(DoctorCooperationActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 8317, 1 });
    }

    @Override
    public native void onClickEffective(View view);

}
