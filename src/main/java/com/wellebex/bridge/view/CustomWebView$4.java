/*
 * Chrome client installed by CustomWebView.setWebChromeClient that wraps a
 * WellebexWebChromeClient. Each callback is handed on unchanged and its result returned, so the
 * wrapped client decides whether a JavaScript dialog or a file chooser is handled. Progress is the
 * one case with work of its own: the outer view's bar is updated before the wrapped client hears
 * of it, just as the default chrome client does.
 */
package com.wellebex.bridge.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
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
    public void onCloseWindow(WebView view) {
        webChromeClient.onCloseWindow(view);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult jsResultCallback) {
        return webChromeClient.onJsAlert(view, url, message, jsResultCallback);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult jsResultCallback) {
        return webChromeClient.onJsBeforeUnload(view, url, message, jsResultCallback);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult jsResultCallback) {
        return webChromeClient.onJsConfirm(view, url, message, jsResultCallback);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                                     String defaultValue, JsPromptResult jsPromptResultCallback) {
        return webChromeClient.onJsPrompt(view, url, message, defaultValue, jsPromptResultCallback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Runs before the wrapped client, so the bar is already hidden at 100 when that client's
        // callback runs.
        CustomWebView.access$000(outer, newProgress, newProgress >= 100 ? View.GONE : View.VISIBLE);
        webChromeClient.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        webChromeClient.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        webChromeClient.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url,
                                              boolean precomposed) {
        webChromeClient.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        webChromeClient.onRequestFocus(view);
    }

    /**
     * The two-argument form passes its accept type straight through.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile,
                                       String acceptType) {
        webChromeClient.openFileChooser(uploadFile, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        // The one-argument form carries no type, so an empty accept type is passed on.
        webChromeClient.openFileChooser(uploadFile, "");
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // The capture hint is dropped; only the accept type reaches the wrapped client.
        webChromeClient.openFileChooser(uploadFile, acceptType);
    }

    @Override
    public boolean onShowFileChooser(
            WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        // When the wrapped client returns true, it takes on answering filePathCallback.
        return webChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
