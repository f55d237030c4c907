/*
 * Loads one prescription's drug list. Requests are kept in the static SENT list until cancel marks
 * them all canceled and empties it. Finished requests stay in the list until then.
 */
package com.wellebex.prescription.a1.activity;

import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.netbus.a1.response.prescription.PscriptVo;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方药品清单
 */
class DrugOrderListRequest {

    /** 已发出、cancel 时不再回调的请求 */
    private static final List<RequestEntity> SENT = new ArrayList<RequestEntity>();

    static void pscriptDetail(long pscriptId, IHttpRequestListener<PscriptVo> listener) {
        RequestParams params = new RequestParams();
        params.put("pscriptId", pscriptId);
        SENT.add(WellebexHttpManager.post(Ioc.getIoc().getApplication(), WellebexServerManager.getWellebexRestBusUrl(), "prescription.getPscript", params, listener));
    }

    /**
     * Marks every request since the last cancel as canceled, then forgets them.
     */
    static void cancel() {
        for (RequestEntity request : SENT) {
            request.setCanceled(true);
        }
        SENT.clear();
    }
}
