/*
 * Receives the fetched verification image for ImageVerificationDialog and shows it. On failure it
 * only shows the error message as a toast.
 */
package com.wellebex.bridge.dialog;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ImageCodeBitmapListener implements IHttpRequestListener<Bitmap> {
	final ImageVerificationDialog dialog;

	ImageCodeBitmapListener(ImageVerificationDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void onSuccess(Bitmap result, List<Bitmap> preResults, String message) {
		dialog.interceptIvImage.setImageBitmap(result);
		// updateImageCode disabled OK before the request. Here OK is enabled again only if exactly
		// 4 characters are already typed.
		dialog.interceptImageOk.setEnabled(dialog.interceptEtImage.getText()
                .length() == 4);

	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		Toast.makeText(dialog.mContext, errorMsg, Toast.LENGTH_SHORT).show();

	}

}
