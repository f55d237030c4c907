package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Button callback for a dialog. onPositive and onNegative each receive the dialog that was
 * clicked, and the activity is reached through this$0.
 */
class PatientRemarkEditActivity$4 extends MaterialDialog.ButtonCallback {
    final PatientRemarkEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2877, 2878});
    }

    PatientRemarkEditActivity$4(PatientRemarkEditActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public native void onNegative(MaterialDialog dialog);

    @Override
    public native void onPositive(MaterialDialog dialog);

}
