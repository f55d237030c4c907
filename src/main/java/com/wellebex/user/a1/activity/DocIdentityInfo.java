/*
 * Requests the doctor's identity data by posting doctor.getIdentityInfo with empty parameters to
 * the rest bus URL, and the outcome goes to a listener typed for DocIdentityInfoRes.
 */
package com.wellebex.user.a1.activity;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.identity.DocIdentityInfoRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 获取医生的身份信息（审核资料）
 */
public class DocIdentityInfo {

    private final Context context;

    private final IHttpRequestListener<DocIdentityInfoRes> listener;

    public DocIdentityInfo(Context context, IHttpRequestListener<DocIdentityInfoRes> listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each call sends a separate request through WellebexHttpManager with the stored context and
     * listener.
     */
    public void post() {
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "doctor.getIdentityInfo",
                new RequestParams(), listener);
    }
}
