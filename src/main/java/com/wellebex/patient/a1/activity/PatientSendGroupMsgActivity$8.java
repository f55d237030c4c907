/*
 * Holds the buttons of the leave prompt shown when back is pressed with text typed.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PatientSendGroupMsgActivity$8 extends MaterialDialog.ButtonCallback {
    final PatientSendGroupMsgActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11638, 11639});
    }

    PatientSendGroupMsgActivity$8(final PatientSendGroupMsgActivity patientSendGroupMsgActivity) {
        super();
        this.this$0 = patientSendGroupMsgActivity;
    }

    @Override
    public void onNegative(final MaterialDialog materialDialog) {
        // Cancel closes the prompt and keeps the screen with its text.
        materialDialog.dismiss();
    }

    @Override
    public void onPositive(final MaterialDialog materialDialog) {
        // OK leaves the screen, and the typed text is lost.
        this$0.finish();
    }
}
