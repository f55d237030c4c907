/*
 * Sends a WellebexNetBusService by taking its bus URL, operation name and parameters and posting
 * them through WellebexHttpManager.
 */
package com.wellebex.user.a1.activity;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;

/**
 * 发出一个 *Service 业务请求；结果按 listener 的类型解析后回到主线程
 */
public class WellebexNetBusHttpRequest {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void sendRequest(Context context, Object request, IHttpRequestListener listener) {
        // request must be a WellebexNetBusService; any other type fails this cast with a
        // ClassCastException.
        WellebexNetBusService service = (WellebexNetBusService) request;
        WellebexHttpManager.post(context, service.getUrl(), service.getMethod(), service.getParams(), listener);
    }

    /** showProgress：请求期间是否显示等待（HTTP 核心不弹等待框，与上一个相同） */
    @SuppressWarnings("rawtypes")
    public void sendRequest(Context context, Object request, boolean showProgress, IHttpRequestListener listener) {
        sendRequest(context, request, listener);
    }
}
