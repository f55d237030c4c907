package com.wellebex.patient.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * Long-press handler for list rows. Per AdapterView, returning true consumes the press, so no
 * click follows it.
 */
class PatientSendGroupMsgActivity$2 implements AdapterView.OnItemLongClickListener {
    final PatientSendGroupMsgActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11925, 1});
    }

    PatientSendGroupMsgActivity$2(final PatientSendGroupMsgActivity patientSendGroupMsgActivity) {
        this.this$0 = patientSendGroupMsgActivity;
    }

    @Override
    public native boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id);
}
