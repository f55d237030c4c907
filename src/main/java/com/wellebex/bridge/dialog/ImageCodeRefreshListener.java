/*
 * Fetches a fresh verification image when the current image is clicked.
 */
package com.wellebex.bridge.dialog;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class ImageCodeRefreshListener extends OnClickEffectiveListener {
	final ImageVerificationDialog dialog;

	ImageCodeRefreshListener(ImageVerificationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClickEffective(View view) {
		dialog.updateImageCode();
	}
}
