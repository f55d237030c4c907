package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.core.app.Ioc;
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
	public void onSuccess(Boolean data, List<Boolean> listData, String msg) {
		// The server ended the session: the app forgets the doctor, every screen that listens
		// hears of it (and closes), and the login screen opens.
		WellebexDoctorManager.getInstance().clear();
		Ioc.getIoc().getApplication().logoutProcess(true);
	}

	@Override
	public void onSuccess(Object data, List listData, String msg) {
		if (data == null || data instanceof Boolean) {
			onSuccess((Boolean) data, (List<Boolean>) listData, msg);
		}
	}

	@Override
	public void onFail(String errorCode, String msg) {
		if (fragment.getActivity() instanceof WellebexBaseActivity && msg != null) {
			((WellebexBaseActivity) fragment.getActivity()).showToast(msg);
		}
	}
	
}
