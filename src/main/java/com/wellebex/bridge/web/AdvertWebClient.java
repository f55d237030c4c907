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
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// an advert's links open in its own page (through the custom view: its header and fail view)
		if (url.startsWith("http://") || url.startsWith("https://")) {
			customWebView.loadUrl(url);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

}
