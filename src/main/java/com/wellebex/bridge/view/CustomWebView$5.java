/*
 * Result handler for CustomWebView's backend post. A success hides the progress bar and shows the
 * returned text as HTML with the request url as base. A failure hands url and param to the view's
 * fail handling, so a retry can repeat the same post.
 */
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
    public void onFail(String errorCode, String errorMsg) {
        CustomWebView.access$100(outer, url, param);
    }

    public void onSuccess(String json, List<String> zipList, String message) {
        CustomWebView.access$000(outer, 100, android.view.View.GONE);
        outer.loadDataWithBaseURL(url, json);
    }

    @Override
    public void onSuccess(Object json, List zipList, String message) {
        // A null result becomes an empty page.
        onSuccess(json == null ? "" : String.valueOf(json), zipList, message);
    }
}
