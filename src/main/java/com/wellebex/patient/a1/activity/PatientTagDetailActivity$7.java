/*
 * Holds the buttons of the save prompt that finish shows while edits are pending.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PatientTagDetailActivity$7 extends MaterialDialog.ButtonCallback {
    final PatientTagDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{4615, 4616});
    }

    PatientTagDetailActivity$7(final PatientTagDetailActivity patientTagDetailActivity) {
        super();
        this.this$0 = patientTagDetailActivity;
    }

    @Override
    public void onNegative(final MaterialDialog materialDialog) {
        // Discard closes without saving. It skips the overridden finish so the prompt does not
        // come back.
        PatientTagDetailActivity.access$1801(this$0);
    }

    @Override
    public void onPositive(final MaterialDialog materialDialog) {
        // Save sends the pending edits. The screen closes only when the save succeeds, in
        // PatientTagDetailActivity$6.
        PatientTagDetailActivity.access$000(this$0);
    }
}
