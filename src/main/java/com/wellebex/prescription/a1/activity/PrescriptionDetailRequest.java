/*
 * Loads a prescription's detail for one visit, patient and batch number. The RequestEntity that
 * post returns is not kept, so nothing in this class can cancel the request or stop its listener.
 */
package com.wellebex.prescription.a1.activity;

import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDetailRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 处方详情
 */
class PrescriptionDetailRequest {

    /**
     * Null patId or batchNo values are passed to RequestParams unchanged; no check happens here.
     */
    static void getPrescriptionDetail(String accessVisitId, Long patId, Long batchNo, IHttpRequestListener<PrescriptionDetailRes> listener) {
        RequestParams params = new RequestParams();
        params.put("accessVisitId", accessVisitId);
        params.put("patId", patId);
        params.put("batchNo", batchNo);
        WellebexHttpManager.post(Ioc.getIoc().getApplication(), WellebexServerManager.getWellebexRestBusUrl(), "prescription.getDetail", params, listener);
    }
}
