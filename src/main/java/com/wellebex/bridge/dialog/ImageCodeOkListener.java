/*
 * Sends the typed verification code for checking when the OK button is clicked.
 */
package com.wellebex.bridge.dialog;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class ImageCodeOkListener extends OnClickEffectiveListener {
	final ImageVerificationDialog dialog;

	ImageCodeOkListener(ImageVerificationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClickEffective(View view) {
		dialog.checkImageCode();
	}
}
