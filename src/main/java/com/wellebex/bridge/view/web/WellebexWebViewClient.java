package com.wellebex.bridge.view.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;
import com.wellebex.bridge.view.CustomWebView;

/**
 * 宿主WebViewClient
 */
public class WellebexWebViewClient extends WebViewClient {

	/**
	 * Set through setCustomWebView; null until then.
	 */
	protected CustomWebView customWebView;

	/**
	 * Set through setContext; null until then.
	 */
	protected Context context;

	/** js对象 */
	protected WellebexJavascriptInterface javaScriptInterface;

	static {
		// Covers the eight methods below.
		fixHelper.fixfunc(new int[]{9336, 9337, 9338, 9339, 9340, 9341, 9342, 9343});
	}

	@Override
	public native void onPageStarted(WebView view, String url, Bitmap icon);
	
	@Override
	public native void onPageFinished(WebView view, String url);

	/**
	 * The SslErrorHandler must be answered for this page load to go on or stop.
	 */
	@Override
	public native void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

	public native void onDestroy();

	@Override
	public native boolean shouldOverrideUrlLoading(WebView view, String url);

	public native void setContext(Context context);

	public native void setCustomWebView(CustomWebView customWebView);

	/**
	 * Ties the client to the object that is exposed to page scripts.
	 */
	public native void setJavascriptInterface(WellebexJavascriptInterface javascriptInterface);
}
