/*
 * Retries the area request when its view is tapped. It reaches the activity through the stored
 * AreaListRequestListener and reuses that listener's isFirstIn flag. When that flag is true, the
 * retried request also reloads the hospital list.
 */
package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class AreaListItemClickListener extends OnClickEffectiveListener {
    final AreaListRequestListener requestListener;

    static {
        fixHelper.fixfunc(new int[]{10773, 1});
    }

    AreaListItemClickListener(AreaListRequestListener requestListener){
        this.requestListener = requestListener;
    }

    @Override
    public void onClickEffective(View v) {
        requestListener.activity.reloadAreas(requestListener.isFirstIn);
    }
}
