package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.dialog.PrescriptionWheelViewDialog;

/**
 * Receives the selected frequency row's index and text from the wheel dialog, and holds the
 * activity it updates.
 */
class PrescriptionUsageFrequencyWheelListener implements PrescriptionWheelViewDialog.WheelSelectListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6460, 1});
    }

    PrescriptionUsageFrequencyWheelListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onWheelSelect(int position, String content);
}
