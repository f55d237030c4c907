package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Click handler that keeps a strong reference to its activity.
 */
class PrescriptionUsageFourthClickListener extends OnClickEffectiveListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4261, 1});
    }

    PrescriptionUsageFourthClickListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClickEffective(View v);
}
