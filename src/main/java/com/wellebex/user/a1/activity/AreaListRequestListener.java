/*
 * Passes the reply to an area-list request back to UserSelHosActivity. A failure shows the server
 * message as a toast. A success passes the list, together with the isFirstIn flag fixed at
 * construction, to showAreas.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.base.util.ToastUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.identity.CityRes;

import java.util.List;

class AreaListRequestListener implements IHttpRequestListener {
    final UserSelHosActivity activity;
    /**
     * When true, showAreas also restarts the hospital list. It is true on the automatic first-city
     * load from showCities and false after a city is picked by hand.
     */
    final boolean isFirstIn;

    static {
        fixHelper.fixfunc(new int[]{9176, 9177, 9178});
    }

    AreaListRequestListener(UserSelHosActivity activity,boolean isFirstIn){
        this.activity = activity;
        this.isFirstIn = isFirstIn;
    }

    @Override
    public void onFail(String code, String msg) {
        ToastUtil.showCustomToast(activity, msg);
    }

    public void onSuccess(CityRes cityRes, List<CityRes> areaRes, String msg) {
        activity.showAreas(areaRes, isFirstIn);
    }

    @Override
    public void onSuccess(Object o, List o1, String msg) {
        // Interface entry point. A non-null o that is not a CityRes throws ClassCastException,
        // while the list cast is not checked.
        onSuccess((CityRes) o, (List<CityRes>) o1, msg);
    }
}
