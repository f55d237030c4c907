package com.wellebex.bridge.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ali.fixHelper;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;

/**
 * Chrome client that also holds the WellebexWebChromeClient passed in. That reference is fixed at
 * construction.
 */
class CustomWebView$4 extends WebChromeClient {
    final CustomWebView outer;
    final WellebexWebChromeClient webChromeClient;

    static {
        fixHelper.fixfunc(new int[]{8506, 8507, 8508, 8509, 8510, 8511, 8512, 8513, 8514, 8515, 8516, 8517, 8518, 8519});
    }

    CustomWebView$4(CustomWebView customwebview, WellebexWebChromeClient webChromeClient) {
        super();
        this.outer = customwebview;
        this.webChromeClient = webChromeClient;
    }

    @Override
    public native void onCloseWindow(WebView view);

    /**
     * For the JS dialog callbacks, returning true means the app handles the dialog and must call
     * confirm or cancel on the result. Returning false lets WebView show its own dialog.
     */
    @Override
    public native boolean onJsAlert(WebView view, String url, String message, JsResult jsResultCallback);

    @Override
    public native boolean onJsBeforeUnload(WebView view, String url, String message, JsResult jsResultCallback);

    @Override
    public native boolean onJsConfirm(WebView view, String url, String message, JsResult jsResultCallback);

    @Override
    public native boolean onJsPrompt(WebView view, String url, String message,
                                     String defaultValue, JsPromptResult jsPromptResultCallback);

    @Override
    public native void onProgressChanged(WebView view, int newProgress);

    @Override
    public native void onReceivedIcon(WebView view, Bitmap icon);

    @Override
    public native void onReceivedTitle(WebView view, String title);

    @Override
    public native void onReceivedTouchIconUrl(WebView view, String url,
                                              boolean precomposed);

    @Override
    public native void onRequestFocus(WebView view);

    /**
     * The openFileChooser overloads serve older WebView versions that call these names.
     * onShowFileChooser is the callback from API 21 on.
     */
    public native void openFileChooser(ValueCallback<Uri> uploadFile,
                                       String acceptType);

    public native void openFileChooser(ValueCallback<Uri> uploadFile);

    @Override
    public native void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture);

    /**
     * Returning true means filePathCallback must later get a value, null to cancel. Otherwise
     * later file choosers won't open.
     */
    @Override
    public native boolean onShowFileChooser(
            WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams);
}
