/*
 * Links the buttons of the SSL warning dialog to the handler of the failed load: the positive
 * button calls proceed and the negative calls cancel. Each dialog gets its own instance with its
 * own handler.
 */
package com.wellebex.bridge.view.web;

import android.webkit.SslErrorHandler;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class WellebexWebViewClientSslDialogCallback extends MaterialDialog.ButtonCallback {

	final WellebexWebViewClient client;
	final SslErrorHandler handler;

	static {
		fixHelper.fixfunc(new int[]{12385, 12386});
	}

	WellebexWebViewClientSslDialogCallback(WellebexWebViewClient client, SslErrorHandler handler) {
		this.client = client;
		this.handler = handler;
	}

	@Override
	public void onPositive(MaterialDialog materialDialog) {
		handler.proceed();
	}
	
	@Override
	public void onNegative(MaterialDialog materialDialog) {
		handler.cancel();
	}

}
