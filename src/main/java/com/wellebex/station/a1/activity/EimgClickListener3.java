/*
 * Click handler for the select-all button, which flips the whole image-type selection between all
 * and none.
 */
package com.wellebex.station.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class EimgClickListener3 extends OnClickEffectiveListener {
    final StationQueryEimgActivity activity;
    static {
        fixHelper.fixfunc(new int[]{2820, 1});
    }
    EimgClickListener3(StationQueryEimgActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View view) {
        // Passes the inverse of the current all-selected flag, so a fully selected set is cleared
        // and any partial or empty set becomes fully selected.
        StationQueryEimgActivity.access$100(activity, !StationQueryEimgActivity.access$000(activity));
    }
}
