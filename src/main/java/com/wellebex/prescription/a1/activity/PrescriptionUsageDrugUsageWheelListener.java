package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.dialog.PrescriptionWheelViewDialog;

/**
 * Receives the picked wheel row index and its text for the drug-usage dialog, and holds the
 * activity to apply it.
 */
class PrescriptionUsageDrugUsageWheelListener implements PrescriptionWheelViewDialog.WheelSelectListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6486, 1});
    }

    PrescriptionUsageDrugUsageWheelListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onWheelSelect(int position, String content);
}
