/*
 * Web view client that keeps http and https links in the view, hands other schemes to the system,
 * and asks the user through a dialog what to do on an SSL error. Setters supply its context,
 * custom web view and JavaScript interface. setCustomWebView has to come before
 * setJavascriptInterface, because the latter passes the current web view on to the interface.
 * onDestroy clears the interface's references and then this client's context and view.
 */
package com.wellebex.bridge.view.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 宿主WebViewClient
 */
public class WellebexWebViewClient extends WebViewClient {

	protected CustomWebView customWebView;

	/**
	 * Used to build the SSL dialog and to start activities for non-web urls, so it must be set
	 * before pages load.
	 */
	protected Context context;

	/** js对象 */
	protected WellebexJavascriptInterface javaScriptInterface;

	static {
		fixHelper.fixfunc(new int[]{9336, 9337, 9338, 9339, 9340, 9341, 9342, 9343});
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap icon) {
		super.onPageStarted(view, url, icon);
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	/**
	 * The callback keeps the handler until a button is pressed; because the dialog can't be
	 * cancelled, the user has to pick one of its two buttons.
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// the user decides: go on to the page or stop
		new MaterialDialog.Builder(context).title(R.string.wellebex_web_ssl_title)
				.content(R.string.wellebex_web_ssl_content)
				.positiveText(R.string.wellebex_web_ssl_continue)
				.negativeText(R.string.wellebex_web_ssl_cancel)
				.cancelable(false)
				.callback(new WellebexWebViewClientSslDialogCallback(this, handler)).show();
	}

	public void onDestroy() {
		if (javaScriptInterface != null) {
			javaScriptInterface.onDestroy();
		}
		customWebView = null;
		context = null;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// web pages stay in the web view; other schemes (tel:, mailto:, ...) go to the app for them
		if (url.startsWith("http://") || url.startsWith("https://")) {
			// False lets WebView load the url itself.
			return false;
		}
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// nothing handles it: the link does nothing
		}
		// True even when no activity handled the url, so the web view never tries to load it.
		return true;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setCustomWebView(CustomWebView customWebView) {
		this.customWebView = customWebView;
	}

	public void setJavascriptInterface(WellebexJavascriptInterface javascriptInterface) {
		this.javaScriptInterface = javascriptInterface;
		// The interface must be non-null here; it receives whatever web view is set at this
		// moment, possibly null.
		javascriptInterface.setCustomWebView(customWebView);
	}
}
