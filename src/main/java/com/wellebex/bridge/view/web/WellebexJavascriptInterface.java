/*
 * Keeps references to a host activity and a custom web view for subclasses to use;
 * WellebexWebViewClient hands in the web view through setJavascriptInterface, and onDestroy clears
 * both fields.
 */
package com.wellebex.bridge.view.web;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.CustomWebView;

public class WellebexJavascriptInterface {

	/** 宿主Activity */
	protected WellebexBaseActivity mParent;

	protected com.wellebex.bridge.view.CustomWebView customWebView;

	static {
		fixHelper.fixfunc(new int[]{3843, 3844, 3845});
	}

	public void onDestroy() {
		mParent = null;
		customWebView = null;
	}
	
	public void setContext(WellebexBaseActivity parentContext) {
		mParent = parentContext;
	}
	
	public void setCustomWebView(CustomWebView customWebView) {
		this.customWebView = customWebView;
	}
}
