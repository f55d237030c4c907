/*
 * Base for bus requests. A subclass passes its operation name to the constructor and adds fields
 * through put. WellebexNetBusHttpRequest then reads the URL, method and params to send it.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 一个业务请求（*Service）：操作名与它的字段，由 WellebexNetBusHttpRequest 发到业务总线
 */
public abstract class WellebexNetBusService {

    private final String method;

    /**
     * One params object per request, filled in place by put and returned as it is by getParams.
     */
    private final RequestParams params = new RequestParams();

    protected WellebexNetBusService(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public RequestParams getParams() {
        return params;
    }

    /** 请求发往的总线地址（业务服务器） */
    public String getUrl() {
        return WellebexServerManager.getWellebexRestBusUrl();
    }

    protected void put(String key, Object value) {
        // Null values are skipped, so unset fields are absent from the request instead of being
        // sent empty.
        if (value != null) {
            params.put(key, value);
        }
    }
}
