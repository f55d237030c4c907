package com.wellebex.patient.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Watches the message field. TextWatcher needs all three callbacks. Changing the Editable inside
 * afterTextChanged fires the watcher again, so any edit made there must not loop.
 */
class PatientSendGroupMsgActivity$4 implements TextWatcher {
    final PatientSendGroupMsgActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11861, 11862, 11863});
    }

    PatientSendGroupMsgActivity$4(final PatientSendGroupMsgActivity patientSendGroupMsgActivity) {
        this.this$0 = patientSendGroupMsgActivity;
    }

    @Override
    public native void afterTextChanged(final Editable editable);

    @Override
    public native void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after);

    @Override
    public native void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count);
}
