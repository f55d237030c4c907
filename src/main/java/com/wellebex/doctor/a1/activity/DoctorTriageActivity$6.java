package com.wellebex.doctor.a1.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 医生长按：确认删除该医生
 */
class DoctorTriageActivity$6 implements AdapterView.OnItemLongClickListener {
    @Override
    public native boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);

    DoctorTriageActivity$6(DoctorTriageActivity activity) {
        this.activity = activity;
    }

    final DoctorTriageActivity activity;
}
