/*
 * Click handler for the picker's confirm button, reached through onClickEffective; it runs
 * access$400, which returns the picked doctors to the caller and closes the screen.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DoctorSelectListActivity$4 extends OnClickEffectiveListener {
    static {
        fixHelper.fixfunc(new int[]{7649, 1});
    }

    @Override
    public void onClickEffective(View v) {
        DoctorSelectListActivity.access$400(activity);
    }

    DoctorSelectListActivity$4(DoctorSelectListActivity activity) {
        this.activity = activity;
    }

    final DoctorSelectListActivity activity;
}
