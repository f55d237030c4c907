package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralDocDetailRes;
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
        params.put("docId", docId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getDocDetail", params, listener);
    }
}
