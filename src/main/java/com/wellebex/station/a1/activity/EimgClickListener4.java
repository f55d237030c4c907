/*
 * Click handler for the submit button: each accepted click runs the activity's submitQueryInfo
 * through access$200, which checks the form before starting EimgWebActivity.
 */
package com.wellebex.station.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class EimgClickListener4 extends OnClickEffectiveListener {
    final StationQueryEimgActivity activity;
    static {
        fixHelper.fixfunc(new int[]{2734, 1});
    }
    EimgClickListener4(StationQueryEimgActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View view) {
        StationQueryEimgActivity.access$200(activity);
    }
}
