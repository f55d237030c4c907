/*
 * Positive-button handler of a MaterialDialog for the doctor grid. It removes the doctor at the
 * captured index from docList, then access$800 rebuilds the grid and docIdList and rechecks the
 * send button.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class DoctorTriageActivity$6$1 extends MaterialDialog.ButtonCallback {
    static {
        fixHelper.fixfunc(new int[]{1298, 1});
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        DoctorTriageActivity.access$700(outer.activity).remove(position);
        DoctorTriageActivity.access$800(outer.activity);
    }

    DoctorTriageActivity$6$1(DoctorTriageActivity$6 outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    final DoctorTriageActivity$6 outer;
    final int position;
}
