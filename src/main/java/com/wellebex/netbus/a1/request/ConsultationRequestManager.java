package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 问诊（咨询单）
 */
public class ConsultationRequestManager {

    /**
     * 咨询单详情；consType 为 UserEnums.ConsType 的 codeName
     */
    public static void getConsultDetailRes(Context context, Long consId, String consType, IHttpRequestTimeListener<ConsulationDetailRes> listener) {
        RequestParams params = new RequestParams();
        params.put("consId", consId);
        params.put("consType", consType == null ? "" : consType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "consult.getDetail", params, listener);
    }
}
