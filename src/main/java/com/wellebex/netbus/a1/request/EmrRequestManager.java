/*
 * Builds request parameters for outpatient and inpatient medical-record lookups and for saving an
 * examination or lab report to the cloud disk. Each one is then posted through
 * WellebexHttpManager.post to the REST bus URL under a method name such as "emr.getMzInfo". The
 * two record lookups share emrParams, so they send identical keys and differ only in method name
 * and listener type. Nothing is returned to the caller and no state is kept between calls.
 */
package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.emr.EmrMzInfoRes;
import com.wellebex.netbus.a1.response.emr.EmrZyInfoRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 病历：门诊、住院病历详情；检查检验报告存云盘
 */
public class EmrRequestManager {

    /**
     * Shared by both record lookups; no argument is checked, so renaming a key here changes both
     * requests at once.
     */
    private static RequestParams emrParams(Long hosId, Long patId, String accessEmrId, String accessVisitId, String fb1) {
        RequestParams params = new RequestParams();
        params.put("hosId", hosId);
        params.put("patId", patId);
        params.put("accessEmrId", accessEmrId);
        params.put("accessVisitId", accessVisitId);
        params.put("fb1", fb1);
        return params;
    }

    /**
     * 门诊病历（就诊信息、诊断、医嘱及药品）
     */
    public static void getMzInfo(Context context, Long hosId, Long patId, String accessEmrId, String accessVisitId, String fb1,
                                 IHttpRequestListener<EmrMzInfoRes> listener) {
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "emr.getMzInfo",
                emrParams(hosId, patId, accessEmrId, accessVisitId, fb1), listener);
    }

    /**
     * 住院病历
     */
    public static void getZyInfo(Context context, Long hosId, Long patId, String accessEmrId, String accessVisitId, String fb1,
                                 IHttpRequestListener<EmrZyInfoRes> listener) {
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "emr.getZyInfo",
                emrParams(hosId, patId, accessEmrId, accessVisitId, fb1), listener);
    }

    /**
     * 检查/检验报告保存到我的云盘
     */
    public static void saveToCloudDisk(Context context, String objectId, Long hosId, Long patId, Integer saveType,
                                       IHttpRequestListener<Boolean> listener) {
        // Unlike the record lookups, this request carries objectId and saveType and leaves out
        // accessEmrId, accessVisitId and fb1.
        RequestParams params = new RequestParams();
        params.put("objectId", objectId);
        params.put("hosId", hosId);
        params.put("patId", patId);
        params.put("saveType", saveType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "cloudDisk.save", params, listener);
    }
}
