/*
 * Passes a hospital-page reply to UserSelHosActivity, together with the isRefresh flag that
 * loadData received from the paged model. A failure marks the page load as failed. A success shows
 * the page's list and total.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.identity.HosListRes;

import java.util.List;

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
    public void onFail(String code, String msg) {
        activity.hospitalsFailed();
    }

    public void onSuccess(HosListRes hosListRes, List<HosListRes> hosResList, String msg) {
        // A null response, a null list and an empty list all collapse to showHospitals(null, 0,
        // isRefresh). In each case the paged model still records a completed load, with a total of
        // 0.
        if (hosListRes != null && hosListRes.getHosList() != null && !hosListRes.getHosList().isEmpty()) {
            activity.showHospitals(hosListRes.getHosList(), hosListRes.getTotal(), isRefresh);
        } else {
            activity.showHospitals(null, 0, isRefresh);
        }
    }

    @Override
    public void onSuccess(Object o, List o1, String msg) {
        onSuccess((HosListRes) o, (List<HosListRes>) o1, msg);
    }
}
