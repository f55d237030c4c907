/*
 * Searches drugs by keyword. Each request goes into the static SENT list, and cancel marks every
 * entry canceled and clears the list. Repeated searches pile up in SENT until cancel runs. Cancel
 * therefore covers all earlier searches, not just the last one.
 */
package com.wellebex.prescription.a1.activity;

import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 按关键字搜药品
 */
class PrescriptionAddDrugsRequest {

    /** 已发出、cancel 时不再回调的请求 */
    private static final List<RequestEntity> SENT = new ArrayList<RequestEntity>();

    static void getPrescriptionDrugsList(String key, IHttpRequestListener<PrescriptionDrugsListRes> listener) {
        RequestParams params = new RequestParams();
        // The key is sent as given; a null or empty key is not filtered here.
        params.put("key", key);
        SENT.add(WellebexHttpManager.post(Ioc.getIoc().getApplication(), WellebexServerManager.getWellebexRestBusUrl(), "prescription.searchDrugs", params, listener));
    }

    static void cancel() {
        for (RequestEntity request : SENT) {
            request.setCanceled(true);
        }
        SENT.clear();
    }
}
