/*
 * Handles the upload reply for a new head photo. Success shows a done toast, stores the returned
 * URL in headPhoto, and sets RESULT_OK with that URL under KEY_HEAD_PHOTO. Failure only shows the
 * error message.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.R;
import android.app.Activity;
import android.content.Intent;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocHeadPhotoRes;

import java.util.List;

/**
 * 获取 DocHeadPhotoRes 的请求回调
 */
class UserModifyHeadPhotoActivity$2$1 implements IHttpRequestListener {
	final UserModifyHeadPhotoActivity$2 this$1;

	static {
		fixHelper.fixfunc(new int[]{8606, 8607, 8608});
	}

	UserModifyHeadPhotoActivity$2$1(UserModifyHeadPhotoActivity$2 listener) {
		this.this$1 = listener;
	}

	public void onSuccess(DocHeadPhotoRes obj, List<DocHeadPhotoRes> objList, String message) {
		UserModifyHeadPhotoActivity activity = this$1.this$0;
		activity.showToast(R.string.userjobs_head_photo_done);
		// Updating headPhoto makes the enlarge-on-click view open the new URL. The page stays
		// open, and a later upload replaces the result set here.
		UserModifyHeadPhotoActivity.access$202(activity, obj.getHeadPhotoUrl());
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra(UserModifyHeadPhotoActivity.KEY_HEAD_PHOTO, obj.getHeadPhotoUrl()));
	}

	@Override
	public void onFail(String errorNo, String errorMessage) {
		this$1.this$0.showToast(errorMessage);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object obj, List objList, String message) {
		if (obj instanceof DocHeadPhotoRes) {
			onSuccess((DocHeadPhotoRes) obj, (List<DocHeadPhotoRes>) objList, message);
		}
	}
}
