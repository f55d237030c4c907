package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.identity.HosListRes;

import java.util.List;

/**
 * isRefresh is final, so each listener keeps its own flag regardless of values given to later
 * listeners.
 */
class HosListRequestListener implements IHttpRequestListener {
    final UserSelHosActivity activity;
    final boolean isRefresh;

    static {
        fixHelper.fixfunc(new int[]{9045, 9046, 9047});
    }

    HosListRequestListener(UserSelHosActivity activity,boolean isRefresh){
        this.activity = activity;
        this.isRefresh  = isRefresh;
    }

    @Override
    public native void onFail(String code, String msg);

    public native void onSuccess(HosListRes hosListRes, List<HosListRes> hosResList, String msg);

    @Override
    public native void onSuccess(Object o, List o1, String msg);
}
