/*
 * Opens the usage-mode wheel built by initViewData when the usage-mode text is tapped.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PrescriptionUsageSecondClickListener extends OnClickEffectiveListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6412, 1});
    }

    PrescriptionUsageSecondClickListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        PrescriptionUsageActivity.access$1300(activity).show();
    }
}
