package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.referral.ReferralHosGroupRes;
import com.wellebex.netbus.a1.response.referral.ReferralListRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 转诊
 */
public class ReferralRequestManager {

    /**
     * 按科室类型取分组（地区）医院
     */
    public static void getHosGroups(Context context, int sectType, IHttpRequestListener<ReferralHosGroupRes> listener) {
        RequestParams params = new RequestParams();
        params.put("sectType", sectType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getHosGroups", params, listener);
    }

    /**
     * 我发起的转诊单（分页）
     */
    public static void getReferralOutList(Context context, int page, int pageSize, IHttpRequestTimeListener<ReferralListRes> listener) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getOutList", params, listener);
    }

    /**
     * 转给我的转诊单（分页）
     */
    public static void getReferralInList(Context context, int page, int pageSize, IHttpRequestTimeListener<ReferralListRes> listener) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getInList", params, listener);
    }
}
