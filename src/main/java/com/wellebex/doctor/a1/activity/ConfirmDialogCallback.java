package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Overrides only onPositive and onNegative; both bodies are native and bound in the static block.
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
    public native void onPositive(MaterialDialog dialog);

    @Override
    public native void onNegative(MaterialDialog dialog);

}
