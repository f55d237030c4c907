/*
 * Answers the save prompt that DoctorCooperationSetActivity shows when the user goes back with
 * unsaved changes. The positive button runs save(), which can still stop on a validation toast.
 * The negative button finishes the activity and drops the changes.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Overrides only onPositive (save) and onNegative (leave without saving).
 */
class ConfirmDialogCallback extends MaterialDialog.ButtonCallback {

    final DoctorCooperationSetActivity activity;

    ConfirmDialogCallback(DoctorCooperationSetActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 5633, 5634 });
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.save();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        activity.finish();
    }

}
