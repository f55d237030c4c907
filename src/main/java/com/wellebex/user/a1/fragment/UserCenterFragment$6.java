/*
 * Receives the reply to one system-parameter request and, when the value is non-empty, opens the
 * screen that matches the parameter code the listener was built with, passing the value as that
 * screen's URL. A failure shows the server message as a toast, but only when the host is a
 * WellebexBaseActivity and the message is not null.
 */
package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

 class UserCenterFragment$6 implements IHttpRequestListener
{
	final  UserCenterFragment fragment;
	final  String paramCode;

	static {
		fixHelper.fixfunc(new int[]{10108, 10109, 10110});
	}

	UserCenterFragment$6(UserCenterFragment fragment, String paramCode) {
		this.fragment = fragment;
		this.paramCode = paramCode;
	}

	public void onSuccess(SysParamRes data, List<SysParamRes> listData, String msg) {
		// A null reply or an empty value opens nothing, so the started screens always get a
		// non-empty URL.
		if (data == null || data.getParamValue() == null || data.getParamValue().length() == 0) {
			return;
		}
		// Any code other than these two is ignored.
		if (SystemEnums.ParamCode.ONLINE_SERVICE_URL.getParamCode().equals(paramCode)) {
			UserCenterFragment.access$200(fragment, data);
		} else if (SystemEnums.ParamCode.DCT_INVITE_PAGE_URL.getParamCode().equals(paramCode)) {
			UserCenterFragment.access$300(fragment, data);
		}
	}

	@Override
	public void onSuccess(Object data, List listData, String msg) {
		// Replies of any other type are dropped.
		if (data == null || data instanceof SysParamRes) {
			onSuccess((SysParamRes) data, (List<SysParamRes>) listData, msg);
		}
	}

	@Override
	public void onFail(String errorCode, String msg) {
		if (fragment.getActivity() instanceof WellebexBaseActivity && msg != null) {
			((WellebexBaseActivity) fragment.getActivity()).showToast(msg);
		}
	}

}
