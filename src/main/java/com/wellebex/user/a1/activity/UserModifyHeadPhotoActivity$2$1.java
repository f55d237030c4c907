package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocHeadPhotoRes;

import java.util.List;

/**
 * 获取 DocHeadPhotoRes 的请求回调
 */
class UserModifyHeadPhotoActivity$2$1 implements IHttpRequestListener {
	/**
	 * Points to the image-loading listener, not to the activity. The activity is reached as
	 * this$1.this$0.
	 */
	final UserModifyHeadPhotoActivity$2 this$1;

	static {
		fixHelper.fixfunc(new int[]{8606, 8607, 8608});
	}

	UserModifyHeadPhotoActivity$2$1(UserModifyHeadPhotoActivity$2 listener) {
		this.this$1 = listener;
	}

	/**
	 * This is an overload taking DocHeadPhotoRes. The Object version below is the interface
	 * method.
	 */
	public native void onSuccess(DocHeadPhotoRes obj, List<DocHeadPhotoRes> objList, String flag);

	@Override
	public native void onFail(String errorNo, String errorMessage);

	@Override
	public native void onSuccess(Object obj, List objList, String flag);
}
