/*
 * Base for request models: a subclass picks the bus URL and operation name and adds fields through
 * put, then HttpHelper posts it.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.volley.RequestParams;

/**
 * 一个请求（*ReqModel）：发往的总线、操作名与字段，由 HttpHelper 发出
 */
public abstract class BaseReqModel {

    private final String url;

    private final String method;

    private final RequestParams params = new RequestParams();

    protected BaseReqModel(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public RequestParams getParams() {
        return params;
    }

    /**
     * Public, unlike WellebexNetBusService.put, so callers can add fields from outside. Null
     * values are skipped.
     */
    public void put(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
