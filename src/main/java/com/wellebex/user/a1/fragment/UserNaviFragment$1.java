package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.NaviConfigRes;

import java.util.List;

class UserNaviFragment$1 implements IHttpRequestListener {
	/**
	 * Keeps the fragment reachable for as long as this listener is referenced.
	 */
	final UserNaviFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{7965, 7966, 7967});
	}

	UserNaviFragment$1(UserNaviFragment fragment) {
		this.this$0 = fragment;
	}

	/**
	 * Separate overload. Calls made through IHttpRequestListener reach the Object-typed onSuccess
	 * below, not this one.
	 */
	public native void onSuccess(NaviConfigRes entity, List<NaviConfigRes> dataList, String atom);

	@Override
	public native void onSuccess(Object entity, List dataList, String atom);

	@Override
	public native void onFail(String atom, String log);
}
