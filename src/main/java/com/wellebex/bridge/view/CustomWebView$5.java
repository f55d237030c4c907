package com.wellebex.bridge.view;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class CustomWebView$5 implements IHttpRequestListener {
    final CustomWebView outer;
    final String url;
    final BaseJSONObject param;

    static {
        fixHelper.fixfunc(new int[]{8478, 8479, 8480});
    }

    CustomWebView$5(CustomWebView customwebview, String s, BaseJSONObject baseJSONObject) {
        outer = customwebview;
        url = s;
        param = baseJSONObject;
    }

    @Override
    public native void onFail(String s, String s1);

    public native void onSuccess(String json, List<String> zipList, String version);

    @Override
    public native void onSuccess(Object json, List zipList, String version);
}
