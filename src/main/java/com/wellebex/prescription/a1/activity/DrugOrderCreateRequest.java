/*
 * Sends the drug order requests: the consultation detail needed to prescribe, and the prescription
 * submission. Each returned RequestEntity goes into the shared static SENT list, and cancel marks
 * every entry canceled so their listeners are not called back, then empties the list. Entries are
 * not removed when a request finishes, so SENT holds every request since the last cancel. The list
 * is shared by both methods and all callers, so one cancel stops every pending request from either
 * method.
 */
package com.wellebex.prescription.a1.activity;

import com.alibaba.fastjson.JSON;
import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionSummaryRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;
import com.wellebex.volley.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品订单：咨询单详情、提交处方
 */
class DrugOrderCreateRequest {

    /** 已发出、cancel 时不再回调的请求 */
    private static final List<RequestEntity> SENT = new ArrayList<RequestEntity>();

    /**
     * 开处方用的咨询单详情
     */
    static void consulationDetailRequest(long consId, IHttpRequestTimeListener<ConsulationDetailRes> listener) {
        RequestParams params = new RequestParams();
        params.put("consId", consId);
        // The application context is used, so the request is not tied to a screen; cancel is the
        // only way to silence its listener.
        SENT.add(WellebexHttpManager.post(Ioc.getIoc().getApplication(), WellebexServerManager.getWellebexRestBusUrl(), "consult.getDetailForPrescription", params, listener));
    }

    /**
     * 提交处方；drugList 以 JSON 数组发出
     */
    static void prescriptionSummaryRequest(String birthday, List<PrescriptionDrugUsageBackRes> drugList, Long doctorId, Long consId, IHttpRequestListener<PrescriptionSummaryRes> listener) {
        RequestParams params = new RequestParams();
        params.put("birthday", birthday);
        // The drug list goes as one parameter holding a fastjson JSON array string.
        params.put("drugList", JSON.toJSONString(drugList));
        params.put("doctorId", doctorId);
        params.put("consId", consId);
        SENT.add(WellebexHttpManager.post(Ioc.getIoc().getApplication(), WellebexServerManager.getWellebexRestBusUrl(), "prescription.submitSummary", params, listener));
    }

    /**
     * Call this when the screen goes away, before late answers could reach a dead view.
     */
    static void cancel() {
        for (RequestEntity request : SENT) {
            request.setCanceled(true);
        }
        // Clearing after marking keeps a later cancel from touching requests already stopped.
        SENT.clear();
    }
}
