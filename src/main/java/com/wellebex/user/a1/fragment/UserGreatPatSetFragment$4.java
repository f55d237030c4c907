package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

 class UserGreatPatSetFragment$4 implements IHttpRequestListener
{
	final  UserGreatPatSetFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{8902, 8903, 8904});
	}

	UserGreatPatSetFragment$4(UserGreatPatSetFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Boolean result, with the same overload shape as the logout listener in UserCenterFragment$5.
	 */
	public native void onSuccess(Boolean data, List<Boolean> listData, String msg);

	@Override
	public native void onSuccess(Object data, List listData, String msg);

	@Override
	public native void onFail(String errorCode, String msg);

	
}
