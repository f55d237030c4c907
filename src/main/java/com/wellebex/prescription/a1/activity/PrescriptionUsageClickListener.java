/*
 * Retries the configuration request: a tap on the fail view calls getConfigHttp again, which shows
 * the progress and asks the server anew.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PrescriptionUsageClickListener extends OnClickEffectiveListener {

    final PrescriptionUsageRequestListener requestListener;

    static {
        fixHelper.fixfunc(new int[]{7855, 1});
    }

    PrescriptionUsageClickListener(PrescriptionUsageRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    public void onClickEffective(View v) {
        requestListener.activity.getConfigHttp();
    }
}
