/*
 * Buttons of the leave-confirmation dialog built by backConfirmEvent. The positive button saves
 * through access$100, and the screen closes only once that save succeeds. The negative button
 * closes the screen without saving.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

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
    public void onNegative(MaterialDialog dialog) {
        // 放弃修改
        this$0.finish();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        PatientRemarkEditActivity.access$100(this$0);
    }

}
