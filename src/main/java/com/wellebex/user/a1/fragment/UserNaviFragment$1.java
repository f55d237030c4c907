/*
 * Receives the navigation config response for UserNaviFragment. A success passes the returned list
 * to updateNaviPager, and a failure rebuilds the pager with zero pages.
 */
package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.NaviConfigRes;

import java.util.List;

class UserNaviFragment$1 implements IHttpRequestListener {
	final UserNaviFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{7965, 7966, 7967});
	}

	UserNaviFragment$1(UserNaviFragment fragment) {
		this.this$0 = fragment;
	}

	public void onSuccess(NaviConfigRes entity, List<NaviConfigRes> dataList, String message) {
		UserNaviFragment.access$000(this$0, dataList);
	}

	@Override
	public void onSuccess(Object entity, List dataList, String message) {
		// Only a null or NaviConfigRes entity is forwarded, and the pages are built from dataList,
		// not from entity.
		if (entity == null || entity instanceof NaviConfigRes) {
			onSuccess((NaviConfigRes) entity, (List<NaviConfigRes>) dataList, message);
		}
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		UserNaviFragment.access$100(this$0);
	}
}
