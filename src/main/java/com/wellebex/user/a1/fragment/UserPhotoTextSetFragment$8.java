package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class UserPhotoTextSetFragment$8 implements IHttpRequestListener {
	final UserPhotoTextSetFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2446, 2447, 2448});
	}

	UserPhotoTextSetFragment$8(UserPhotoTextSetFragment fragment) {
		this.this$0 = fragment;
	}

	/**
	 * Boolean-typed overload. Callers going through IHttpRequestListener reach the Object-typed
	 * onSuccess below instead.
	 */
	public native void onSuccess(Boolean result, List<Boolean> dataList, String atom);

	@Override
	public native void onSuccess(Object result, List dataList, String atom);

	@Override
	public native void onFail(String atom, String log);
}
