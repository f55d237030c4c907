/*
 * Opens the remark wheel built by initViewData when the remarks field is tapped.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PrescriptionUsageThirdClickListener extends OnClickEffectiveListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6468, 1});
    }

    PrescriptionUsageThirdClickListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        PrescriptionUsageActivity.access$1400(activity).show();
    }
}
