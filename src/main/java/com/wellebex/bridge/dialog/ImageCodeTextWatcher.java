/*
 * Enables the verification dialog's OK button only while the input holds exactly 4 characters. Any
 * other length, including empty, disables it.
 */
package com.wellebex.bridge.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class ImageCodeTextWatcher implements TextWatcher {
	final ImageVerificationDialog dialog;

	ImageCodeTextWatcher(ImageVerificationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		dialog.interceptImageOk.setEnabled(s.toString().length() == 4);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
