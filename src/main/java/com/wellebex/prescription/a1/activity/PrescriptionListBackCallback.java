/*
 * Asks before leaving an unfinished prescription; only the positive button closes the activity.
 */
package com.wellebex.prescription.a1.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Leaving an unfinished prescription: the positive button leaves.
 */
class PrescriptionListBackCallback extends MaterialDialog.ButtonCallback {
    final PrescriptionListActivity activity;

    PrescriptionListBackCallback(PrescriptionListActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the positive button is handled; the other buttons just close the dialog and the
     * activity stays.
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.finish();
    }
}
