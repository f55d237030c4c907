/*
 * Click handler for one image-type cell. It holds the cell's icon and type name, and keeps the
 * icon's selected state in step with whether that name is in the activity's list of chosen types.
 */
package com.wellebex.station.a1.activity;

import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class EimgItemClickListener extends OnClickEffectiveListener {
    final StationQueryEimgActivity activity;
    final ImageView itemLogo;
    final String name;
    static {
        fixHelper.fixfunc(new int[]{2747, 1});
    }
    EimgItemClickListener(StationQueryEimgActivity activity, ImageView itemLogo, String name) {
        super();
        this.activity = activity;
        this.itemLogo = itemLogo;
        this.name = name;
    }

    @Override
    public void onClickEffective(View v) {
        // A tap toggles this type.
        if (StationQueryEimgActivity.access$300(activity).contains(name)) {
            itemLogo.setSelected(false);
            // Removing always clears the all-selected flag, while adding sets it only once every
            // type is chosen, and both update the select button's label.
            StationQueryEimgActivity.access$400(activity, name);
        } else {
            itemLogo.setSelected(true);
            StationQueryEimgActivity.access$500(activity, name);
        }
    }
}
