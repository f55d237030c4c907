/*
 * Listens to the display of the resized local photo and starts the upload only when that display
 * completes. The upload sends the base64 JPEG that resizeImage stored in cameraPhotoBase64, and
 * UserModifyHeadPhotoActivity$2$1 handles the reply. A display failure shows the read-fail toast
 * and uploads nothing; start and cancel are ignored.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.R;
import com.wellebex.netbus.v1.request.UserRequestManager;
import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 头像图片的加载监听
 */
class UserModifyHeadPhotoActivity$2 implements ImageLoadingListener {
	final UserModifyHeadPhotoActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{1380, 1381, 1382, 1383});
	}

	UserModifyHeadPhotoActivity$2(UserModifyHeadPhotoActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		this$0.showToast(R.string.userjobs_head_photo_read_fail);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		UserRequestManager.uploadHeadPhoto(this$0, UserModifyHeadPhotoActivity.access$100(this$0), new UserModifyHeadPhotoActivity$2$1(this));
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
