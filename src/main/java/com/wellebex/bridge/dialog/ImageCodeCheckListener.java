/*
 * Handles the server's verdict on a typed verification code. A true result closes the dialog. A
 * false result fetches a new image and clears the input. A failed request shows the error and
 * restores OK.
 */
package com.wellebex.bridge.dialog;

import android.graphics.Color;
import android.widget.Toast;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ImageCodeCheckListener implements IHttpRequestListener<Boolean> {
	final ImageVerificationDialog dialog;

	ImageCodeCheckListener(ImageVerificationDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void onSuccess(Boolean result, List<Boolean> preResults, String message) {
		if (result) {
			dialog.dismiss();
		} else {
			// Fetching a new image disables OK until that image arrives. Clearing the text then
			// leaves OK disabled through the text watcher as well.
			dialog.updateImageCode();
			dialog.interceptEtImage.setText(null);
			dialog.interceptEtImage.setHint("验证码不正确，请重新输入");
			dialog.interceptEtImage.setTextColor(Color.RED);
		}

	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		Toast.makeText(dialog.mContext, errorMsg, Toast.LENGTH_SHORT).show();
		// checkImageCode disabled OK before sending, so it is enabled again here by the same
		// exactly-4-characters rule.
		dialog.interceptImageOk.setEnabled(dialog.interceptEtImage.getText()
                .length() == 4);

	}
}
