/*
 * Watches the remark EditText. After every change it calls setSaveBtnState through access$000, so
 * the save item stays enabled only while the text differs from the remark the screen opened with.
 * The other two callbacks do nothing.
 */
package com.wellebex.patient.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class PatientRemarkEditActivity$1 implements TextWatcher {
    final PatientRemarkEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2590, 2591, 2592});
    }

    PatientRemarkEditActivity$1(PatientRemarkEditActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        PatientRemarkEditActivity.access$000(this$0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
