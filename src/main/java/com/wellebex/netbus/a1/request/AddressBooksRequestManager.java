/*
 * Builds the parameters for three doctor directory calls and posts each one to the referral bus
 * URL. The method name picks the server operation, and the listener's type argument decides how
 * the answer is mapped.
 */
package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralCityRes;
import com.wellebex.netbus.a1.response.referral.ReferralDocDetailRes;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 通讯录（医生）
 */
public class AddressBooksRequestManager {

    /**
     * 医生详情
     */
    public static void getDocDetailRes(Context context, Long docId, IHttpRequestListener<ReferralDocDetailRes> listener) {
        RequestParams params = new RequestParams();
        // docId is put as the boxed Long given, with no null check.
        params.put("docId", docId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getDocDetail", params, listener);
    }

    /**
     * 通讯录：各城市的医院
     */
    public static void getCityHosList(Context context, IHttpRequestListener<ReferralCityRes> listener) {
        // Takes no arguments, so a fresh, empty RequestParams is posted.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getCityHosList", new RequestParams(), listener);
    }

    /**
     * 通讯录：医院的医生（分页）
     */
    public static void getHosDocList(Context context, Long hosId, int page, int pageSize, IHttpRequestListener<ReferralDocRes> listener) {
        // Paging is left entirely to the caller. hosId, page and pageSize go out as given with no
        // bounds check, so a value such as page 0 reaches the server unchanged.
        RequestParams params = new RequestParams();
        params.put("hosId", hosId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getHosDocList", params, listener);
    }
}
