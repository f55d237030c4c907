package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;

import java.util.List;

class UserPhotoTextSetFragment$7 implements IHttpRequestListener {
	final UserPhotoTextSetFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2396, 2397, 2398});
	}

	UserPhotoTextSetFragment$7(UserPhotoTextSetFragment fragment) {
		this.this$0 = fragment;
	}

	/**
	 * Separate DocConsBizRes overload. Calls through the raw IHttpRequestListener interface reach
	 * the Object-typed onSuccess, not this one.
	 */
	public native void onSuccess(DocConsBizRes res, List<DocConsBizRes> resList, String atom);

	@Override
	public native void onSuccess(Object res, List resList, String atom);

	@Override
	public native void onFail(String atom, String log);
}
