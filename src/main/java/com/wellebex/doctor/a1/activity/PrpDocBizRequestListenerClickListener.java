/*
 * Retry click on the fail view. It reaches the settings activity through the listener's activity
 * field and re-runs both loading requests.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PrpDocBizRequestListenerClickListener extends OnClickEffectiveListener {

    final PrpDocBizRequestListener listener;

    PrpDocBizRequestListenerClickListener(PrpDocBizRequestListener listener) {
        this.listener = listener;
    }

    static {
        fixHelper.fixfunc(new int[] { 8265, 1 });
    }

    @Override
    public void onClickEffective(View view) {
        listener.activity.reloadPrpDocBiz();
    }

}
