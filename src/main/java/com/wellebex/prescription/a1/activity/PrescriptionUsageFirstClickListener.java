/*
 * Opens the frequency wheel built by initViewData when the frequency text is tapped.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PrescriptionUsageFirstClickListener extends OnClickEffectiveListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6439, 1});
    }

    PrescriptionUsageFirstClickListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        PrescriptionUsageActivity.access$1200(activity).show();
    }
}
