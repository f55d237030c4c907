/*
 * Wraps the prescription-writing requests: diagnoses, the drug directory, usage configuration and
 * the final submission. Every public method builds RequestParams and goes through the private post
 * helper, so all of them reach the same rest bus URL and differ only in method name and
 * parameters. Lists in the submission are turned into JSON array strings, since RequestParams
 * carries flat values. Listeners are raw IHttpRequestListener, so the result type is fixed by
 * whatever listener the caller passes. None of these requests are kept, so they cannot be canceled
 * from here.
 */
package com.wellebex.prescription.a1.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

import java.util.List;

/**
 * 开处方：诊断、药品目录、用法配置、提交处方
 */
class PrescriptionRequestManager {

    /**
     * The URL is read again on every call, so a change in WellebexServerManager applies to the
     * next request.
     */
    private static void post(Context context, String method, RequestParams params, IHttpRequestListener listener) {
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), method, params, listener);
    }

    /**
     * 常见疾病
     */
    static void getCommonDiseases(Context context, IHttpRequestListener listener) {
        // Takes no parameters; an empty RequestParams is still sent.
        post(context, "prescription.getCommonDiseases", new RequestParams(), listener);
    }

    /**
     * 按关键字查找诊断
     */
    static void searchDiseases(Context context, String keyword, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        // The keyword is passed as given; trimming or empty checks belong to the caller.
        params.put("keyword", keyword);
        post(context, "prescription.searchDiseases", params, listener);
    }

    /**
     * 添加便捷诊断
     */
    static void addDiagnosis(Context context, String content, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("content", content);
        post(context, "prescription.addDiagnosis", params, listener);
    }

    /**
     * 提交处方；诊断、编码、药品均以 JSON 数组发出
     */
    static void submitPrescription(Context context, Long patId, Long usId, List results, List icdCodes, Long consId, List medList, IHttpRequestListener listener) {
        // The order of the parameter lines does not matter, since each is keyed by name.
        RequestParams params = new RequestParams();
        params.put("patId", patId);
        params.put("usId", usId);
        params.put("consId", consId);
        // results and icdCodes go as separate arrays and the server pairs them by position, so
        // both must have the same length and order.
        params.put("results", JSON.toJSONString(results));
        params.put("icdCodes", JSON.toJSONString(icdCodes));
        params.put("medList", JSON.toJSONString(medList));
        post(context, "prescription.submit", params, listener);
    }

    /**
     * 药品目录（分类）
     */
    static void getDrugDirectory(Context context, IHttpRequestListener listener) {
        post(context, "prescription.getDrugDirectory", new RequestParams(), listener);
    }

    /**
     * 某一分类的药品（分页）
     */
    static void getDrugsByType(Context context, String drugTypeCode, int page, int pageSize, IHttpRequestListener listener) {
        // Paging is passed through as given, so the caller chooses the page base and the page
        // size.
        RequestParams params = new RequestParams();
        params.put("drugTypeCode", drugTypeCode);
        params.put("page", page);
        params.put("pageSize", pageSize);
        post(context, "prescription.getDrugsByType", params, listener);
    }

    /**
     * 用法配置：用法、频率、服药说明（JSON 字符串）
     */
    static void getUsageConfig(Context context, IHttpRequestListener listener) {
        post(context, "prescription.getUsageConfig", new RequestParams(), listener);
    }
}
