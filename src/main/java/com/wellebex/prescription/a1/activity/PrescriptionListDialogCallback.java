/*
 * On confirming the submit dialog, creates a PrescriptionSummaryRequester for the list activity
 * and calls submit; only the positive button is handled here.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PrescriptionListDialogCallback extends MaterialDialog.ButtonCallback {
    
    final PrescriptionListActivity activity;
    
    static {
        fixHelper.fixfunc(new int[]{10488, 1});
    }
    
    PrescriptionListDialogCallback(PrescriptionListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPositive(MaterialDialog dialog) {
        new PrescriptionSummaryRequester(activity).submit();
    }
    
}
