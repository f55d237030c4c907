/*
 * Closes the image verification dialog when the close icon is clicked, without checking the code.
 */
package com.wellebex.bridge.dialog;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class ImageCodeCloseListener extends OnClickEffectiveListener {
	final ImageVerificationDialog dialog;

	ImageCodeCloseListener(ImageVerificationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClickEffective(View view) {
		dialog.dismiss();
	}
}
