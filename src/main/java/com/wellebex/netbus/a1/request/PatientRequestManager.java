package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 患者
 */
public class PatientRequestManager {

    /**
     * 我的患者（一位）
     */
    public static void getPatientDetailRes(Context context, Long patId, IHttpRequestListener<PatStoredRes> listener) {
        RequestParams params = new RequestParams();
        params.put("patId", patId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "patient.getStored", params, listener);
    }
}
