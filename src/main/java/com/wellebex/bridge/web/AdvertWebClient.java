package com.wellebex.bridge.web;

import android.webkit.WebView;

import com.ali.fixHelper;
import com.wellebex.bridge.view.web.WellebexWebViewClient;

/**
 * 广告WebViewClient
 */
public class AdvertWebClient extends WellebexWebViewClient {

	static {
		// Subclass of WellebexWebViewClient that only replaces URL loading.
		fixHelper.fixfunc(new int[]{4126, 1});
	}

	@Override
	public native boolean shouldOverrideUrlLoading(WebView view, String url);

}
