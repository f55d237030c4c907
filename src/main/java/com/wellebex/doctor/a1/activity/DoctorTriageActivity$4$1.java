/*
 * Positive-button handler of a MaterialDialog for the image grid. It removes the image at the
 * captured index from imageList and rebuilds the grid, which brings back the add slot when the
 * count drops below the limit.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class DoctorTriageActivity$4$1 extends MaterialDialog.ButtonCallback {
    static {
        fixHelper.fixfunc(new int[]{8259, 1});
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        DoctorTriageActivity.access$500(outer.activity).remove(position);
        DoctorTriageActivity.access$600(outer.activity);
    }

    DoctorTriageActivity$4$1(DoctorTriageActivity$4 outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    final DoctorTriageActivity$4 outer;
    final int position;
}
