/*
 * Wraps a WebView with a thin progress bar on top and a load-failure message, stacked in this
 * FrameLayout in that order so the later ones draw over the page. A page comes either straight
 * from a url (with optional headers) or from a backend post whose answer is the HTML. On the post
 * path the bar is driven by hand, and a failure swaps the web view for the fail view, whose tap
 * retries the same post. Chrome and web clients are installed at construction and can be replaced,
 * and onDestroy ends the use of the instance.
 */
package com.wellebex.bridge.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;
import com.wellebex.bridge.view.web.WellebexWebViewClient;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.volley.RequestParams;

import java.util.HashMap;
import java.util.Iterator;

public class CustomWebView extends FrameLayout {

    private WebView customWebView;// WebView
    private ProgressBar progressBar;// 进度
    /**
     * Kept so onDestroy can reach the current client; initWebView sets it, so it is non-null after
     * construction.
     */
    private WellebexWebViewClient webViewClient = null;
    private View failView;// 失败界面
    private View progressView;// 加载界面
    private String originalUrl;
    /**
     * When non-null, loadUrl(String) sends these headers; loadNorUrl never does.
     */
    private HashMap<String, String> header = null;
    /**
     * When false, a failed post only hides the progress bar and leaves the web view showing.
     */
    private boolean useFailView = true;// 默认需要

    static {
        fixHelper.fixfunc(new int[]{6397, 6398, 6399, 6400, 6401, 6402, 6403, 6404, 6405, 6406, 6407, 6408, 6409, 6410,
                6411});
    }

    // 以下静态方法供监听器类访问私有方法
    static void access$000(CustomWebView view, int progress, int visibility) {
        view.resetProgressBar(progress, visibility);
    }

    static void access$100(CustomWebView view, String key, BaseJSONObject param) {
        view.doFailEvent(key, param);
    }

    public CustomWebView(Context context) {
        super(context);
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
        if (webViewClient != null) {
            this.webViewClient = webViewClient;
            // The client gets this view and its context before it is installed, so both are
            // available from its first callback. A null client is ignored and the old one stays.
            webViewClient.setCustomWebView(this);
            webViewClient.setContext(getContext());
            customWebView.setWebViewClient(webViewClient);
        }
    }

    private void initWebView(AttributeSet attrs) {
        // The attribute variant is used only when the view is inflated from XML, so the layout's
        // attributes reach the web view.
        customWebView = attrs == null ? new CustomWebView$2(this, getContext())
                : new CustomWebView$1(this, getContext(), attrs);
        // the inner web view must not answer to this view's id
        customWebView.setId(View.NO_ID);
        addView(customWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Horizontal style with a maximum of 100, so WebChromeClient progress values map directly;
        // the bar stays hidden until a load reports progress.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        progressView = progressBar;
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.wellebex_web_progress_height), Gravity.TOP));
        TextView failText = new TextView(getContext());
        failText.setText(R.string.wellebex_web_load_fail);
        failText.setGravity(Gravity.CENTER);
        failText.setVisibility(View.GONE);
        failView = failText;
        addView(failView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initWebViewSetting();
        // The default chrome client drives only the progress bar; setWebChromeClient replaces it
        // with one that also forwards to another client.
        customWebView.setWebChromeClient(new CustomWebView$3(this));
        // Goes through the same path as callers, so the default client is wired to this view like
        // any later one.
        setWebViewClient(new WellebexWebViewClient());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initWebViewSetting() {
        WebSettings settings = customWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays pages out at their viewport width and
        // starts zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }

    private void resetProgressBar(int progress, int visibility) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(visibility);
    }

    public void loadUrl(String url) {
        originalUrl = url;
        failView.setVisibility(View.GONE);
        customWebView.setVisibility(View.VISIBLE);
        if (header != null) {
            customWebView.loadUrl(url, header);
        } else {
            customWebView.loadUrl(url);
        }
    }

    /**
     * The page comes from an operation of the app's backend: url is the bus url, param holds the
     * operation ("method") and its fields; the answer's data is the page's HTML.
     */
    public void loadUrl(String url, BaseJSONObject param) {
        originalUrl = url;
        failView.setVisibility(View.GONE);
        customWebView.setVisibility(View.VISIBLE);
        // The post reports no progress of its own, so the bar starts at 10 and jumps to 100
        // (hidden) when the answer arrives.
        resetProgressBar(10, View.VISIBLE);
        RequestParams params = new RequestParams();
        // Every key of param, "method" included, is copied into the request fields as the string
        // optString returns for it.
        for (Iterator<String> keys = param.keys(); keys.hasNext(); ) {
            String name = keys.next();
            params.put(name, param.optString(name));
        }
        WellebexHttpManager.post(getContext(), url, param.optString("method"), params,
                new CustomWebView$5(this, url, param));
    }

    public void loadData(String htmlData) {
        // No base url is given here, so relative links in htmlData have nothing to resolve
        // against; loadDataWithBaseURL resolves them against url.
        customWebView.loadData(htmlData, "text/html; charset=UTF-8", null);
    }

    public void loadDataWithBaseURL(String url, String htmlData) {
        customWebView.loadDataWithBaseURL(url, htmlData, "text/html", "UTF-8", null);
    }

    /**
     * Loads the page at key as it is, without the request header.
     */
    public void loadNorUrl(String key) {
        originalUrl = key;
        failView.setVisibility(View.GONE);
        customWebView.setVisibility(View.VISIBLE);
        customWebView.loadUrl(key);
    }

    public void reload() {
        failView.setVisibility(View.GONE);
        customWebView.setVisibility(View.VISIBLE);
        customWebView.reload();
    }

    public WebSettings getWebViewSetting() {
        return customWebView.getSettings();
    }

    public WebView getWebView() {
        return customWebView;
    }

    public void setHeader(HashMap<String, String> header) {// 支持请求头
        this.header = header;
    }

    private void doFailEvent(String key, BaseJSONObject param) {
        // Reached from a failed post; the bar is reset and hidden whether or not the fail view is
        // used.
        resetProgressBar(0, View.GONE);
        // the fail view offers a retry of the same page; without it the web view stays as it is
        if (useFailView) {
            customWebView.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);
            // A new listener is made for each failure, so the retry always uses the latest url and
            // param.
            failView.setOnClickListener(new CustomWebView$6(this, key, param));
        }
    }

    public void setUseFailView(boolean useFailView) {
        this.useFailView = useFailView;
    }

    // 是否可返回上一页面
    public boolean canGoBack() {
        return customWebView.canGoBack();
    }

    public void setWebChromeClient(WellebexWebChromeClient webChromeClient) {
        customWebView.setWebChromeClient(new CustomWebView$4(this, webChromeClient));
    }

    public void onDestroy() {
        if (webViewClient != null) {
            webViewClient.onDestroy();
        }
        // The web view is detached before it is destroyed; no load or getter of this instance
        // should run after this.
        removeView(customWebView);
        customWebView.destroy();
    }
}
