/*
 * Passes the reply to a city-list request to UserSelHosActivity. A failure shows the server
 * message as a toast, and a success passes the list to showCities. The province code sent with the
 * request is kept so that CityListItemClickListener can repeat the same request.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.base.util.ToastUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.identity.CityRes;

import java.util.List;

class CityListRequestListener implements IHttpRequestListener {
    final UserSelHosActivity activity;
    final String provienceCode;

    static {
        fixHelper.fixfunc(new int[]{9205, 9206, 9207});
    }

    CityListRequestListener(UserSelHosActivity activity,String provienceCode){
        this.activity = activity;
        this.provienceCode = provienceCode;
    }

    @Override
    public void onFail(String code, String msg) {
        ToastUtil.showCustomToast(activity, msg);
    }

    public void onSuccess(CityRes cityRes, List<CityRes> cityResList, String msg) {
        activity.showCities(cityResList);
    }

    @Override
    public void onSuccess(Object o, List o1, String msg) {
        // Interface entry point. A non-null o that is not a CityRes throws ClassCastException,
        // while the list cast is not checked.
        onSuccess((CityRes) o, (List<CityRes>) o1, msg);
    }
}
