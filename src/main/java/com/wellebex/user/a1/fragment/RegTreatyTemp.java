/*
 * Carries one request to RegTreatyDataCenter.fetchData: a caller code that must be non-zero for
 * the request to go out, and the listener that receives the response or the failure.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserRegProRes;

/**
 * 一次注册协议请求：调用方与结果回调
 */
public class RegTreatyTemp {

    private int callerCode;

    private IHttpRequestListener<UserRegProRes> listener;

    public int getCallerCode() {
        return callerCode;
    }

    public void setCallerCode(int callerCode) {
        this.callerCode = callerCode;
    }

    public IHttpRequestListener<UserRegProRes> getIHttpRequestListener() {
        return listener;
    }

    public void setIHttpRequestListener(IHttpRequestListener<UserRegProRes> listener) {
        this.listener = listener;
    }
}
