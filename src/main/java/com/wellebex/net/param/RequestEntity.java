package com.wellebex.net.param;

import android.content.Context;

import com.wellebex.volley.RequestParams;

/**
 * One request: the screen that sent it, where it goes, its fields and the type its answer maps to.
 */
public class RequestEntity {

    private Context context;

    private String url;

    private String method;

    private RequestParams params;

    private Class<?> resultClass;

    /**
     * Set when the screen that sent the request has finished: its answer is dropped.
     */
    private volatile boolean canceled;

    public RequestEntity(Context context, String url, String method, RequestParams params, Class<?> resultClass) {
        this.context = context;
        this.url = url;
        this.method = method;
        this.params = params == null ? new RequestParams() : params;
        this.resultClass = resultClass;
    }

    public Context getContext() {
        return context;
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

    public Class<?> getResultClass() {
        return resultClass;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
