package com.wellebex.doctor.a1.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 图片长按：确认删除该图片
 */
class DoctorTriageActivity$4 implements AdapterView.OnItemLongClickListener {
    @Override
    public native boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);

    DoctorTriageActivity$4(DoctorTriageActivity activity) {
        this.activity = activity;
    }

    final DoctorTriageActivity activity;
}
