package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class UserPhotoTextSetFragment$6 implements IHttpRequestListener {
	final UserPhotoTextSetFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2417, 2418, 2419});
	}

	UserPhotoTextSetFragment$6(UserPhotoTextSetFragment fragment) {
		this.this$0 = fragment;
	}

	@Override
	public native void onSuccess(Object entity, List dataList, String atom);

	/**
	 * String-typed overload. Calls through IHttpRequestListener arrive at the Object-typed
	 * onSuccess instead.
	 */
	public native void onSuccess(String entity, List<String> dataList, String atom);

	@Override
	public native void onFail(String atom, String log);
}
