package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

 class UserCenterFragment$6 implements IHttpRequestListener
{
	final  UserCenterFragment fragment;
	/**
	 * Captured per request, so each listener instance is tied to the one parameter code it was
	 * created for.
	 */
	final  String paramCode;

	static {
		fixHelper.fixfunc(new int[]{10108, 10109, 10110});
	}

	UserCenterFragment$6(UserCenterFragment fragment, String paramCode) {
		this.fragment = fragment;
		this.paramCode = paramCode;
	}

	/**
	 * Typed overload for SysParamRes. The raw Object overload satisfies the untyped interface.
	 */
	public native void onSuccess(SysParamRes data, List<SysParamRes> listData, String msg);

	@Override
	public native void onSuccess(Object data, List listData, String msg);

	@Override
	public native void onFail(String errorCode, String msg);

}
