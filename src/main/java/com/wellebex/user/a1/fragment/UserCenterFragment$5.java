package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 获取用户注销信息
 *
 */
 class UserCenterFragment$5 implements IHttpRequestListener
{
	final  UserCenterFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9331, 9332, 9333});
	}

	UserCenterFragment$5(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Typed overload for a Boolean result. The raw Object overload is the one the untyped
	 * IHttpRequestListener interface declares.
	 */
	public native void onSuccess(Boolean data, List<Boolean> listData, String msg);

	@Override
	public native void onSuccess(Object data, List listData, String msg);

	@Override
	public native void onFail(String errorCode, String msg);
	
}
