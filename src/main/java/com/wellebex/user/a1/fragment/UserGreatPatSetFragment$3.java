package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;

import java.util.List;

 class UserGreatPatSetFragment$3 implements IHttpRequestListener
{
	final  UserGreatPatSetFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{8875, 8876, 8877});
	}

	UserGreatPatSetFragment$3(UserGreatPatSetFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Typed overload for DocConsBizRes, the same type that setViewData accepts. The raw Object
	 * overload satisfies the untyped interface.
	 */
	public native void onSuccess(DocConsBizRes data, List<DocConsBizRes> listData, String msg);

	@Override
	public native void onSuccess(Object data, List listData, String msg);

	@Override
	public native void onFail(String errorCode, String msg);
}
