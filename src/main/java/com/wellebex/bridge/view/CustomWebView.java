package com.wellebex.bridge.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;
import com.wellebex.bridge.view.web.WellebexWebViewClient;

import java.util.HashMap;

public class CustomWebView extends FrameLayout {

    private WebView customWebView;// WebView
    private ProgressBar progressBar;// 进度
    private WellebexWebViewClient webViewClient = null;
    private View failView;// 失败界面
    private View progressView;// 加载界面
    private String originalUrl;
    private HashMap<String, String> header = null;
    private boolean useFailView = true;// 默认需要

    static {
        fixHelper.fixfunc(new int[]{6397, 6398, 6399, 6400, 6401, 6402, 6403, 6404, 6405, 6406, 6407, 6408, 6409, 6410,
                6411});
    }

    public CustomWebView(Context context) {
        super(context);
        // Both constructors end in initWebView. This one passes null attrs.
        initWebView(null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(attrs);
    }

    /**
     * 设置自定义的WebViewClient
     */
    public void setWebViewClient(WellebexWebViewClient webViewClient) {
        // A null client is ignored and the previous one stays. The client gets this view and the
        // context before it is installed on customWebView, so it is fully set up before the
        // WebView can call it.
        if (webViewClient != null) {
            this.webViewClient = webViewClient;
            webViewClient.setCustomWebView(this);
            webViewClient.setContext(getContext());
            customWebView.setWebViewClient(webViewClient);
        }
    }

    private native void initWebView(AttributeSet attrs);

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private native void initWebViewSetting();

    private native void resetProgressBar(int progress, int visibility);

    public native void loadUrl(String url);

    public native void loadUrl(String url, BaseJSONObject param);

    public native void loadData(String htmlData);

    public native void loadDataWithBaseURL(String url, String htmlData);

    public native void loadNorUrl(String key);

    public native void reload();

    public native WebSettings getWebViewSetting();

    public native WebView getWebView();

    public void setHeader(HashMap<String, String> header) {// 支持请求头
        // Stored by reference, not copied. Later edits the caller makes to the map stay visible
        // here.
        this.header = header;
    }

    private native void doFailEvent(String key, BaseJSONObject param);

    public void setUseFailView(boolean useFailView) {
        this.useFailView = useFailView;
    }

    // 是否可返回上一页面
    public native boolean canGoBack();

    public native void setWebChromeClient(WellebexWebChromeClient webChromeClient);

    public native void onDestroy();
}
