/*
 * Opens the patient picker when the add-member row is tapped, by calling back into the activity,
 * which passes the current members along.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 点击监听
 */
class ClickListener extends OnClickEffectiveListener {

    static {
        fixHelper.fixfunc(new int[]{2128, 1});
    }

    final PatientTagMemberActivity activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    ClickListener(PatientTagMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        activity.startPatientStoredActivityForResult();
    }
}
