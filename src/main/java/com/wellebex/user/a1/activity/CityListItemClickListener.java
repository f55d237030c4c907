package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Fixed to one CityListRequestListener at construction; every click it handles uses that same
 * listener.
 */
class CityListItemClickListener extends OnClickEffectiveListener {
    final CityListRequestListener requestListener;

    static {
        fixHelper.fixfunc(new int[]{656, 1});
    }

    CityListItemClickListener(CityListRequestListener requestListener){
        this.requestListener = requestListener;
    }

    @Override
    public void onClickEffective(View v) {
        // the city text asks for the cities again (they fill the area spinner's popup)
        requestListener.activity.getCityListHttp(requestListener.provienceCode);
    }
}
