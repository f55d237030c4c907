/*
 * Handles the doctor base-info reply. The typed success and the failure both end the progress
 * indicator; non-null data is stored in WellebexDoctorManager, copied into the fragment, drawn
 * into the header, and a MainActivity host is asked to refresh its visit status.
 */
package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;

import java.util.List;

/**
 * 医生基本信息
 * 
 */
 class UserCenterFragment$7 implements IHttpRequestListener
{
	final  UserCenterFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{10093, 10094, 10095});
	}

	UserCenterFragment$7(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	public void onSuccess(DocBaseInfoRes data, List<DocBaseInfoRes> listData, String msg) {
		fragment.endProgress();
		// A null reply keeps the cached info and the header as they were.
		if (data == null) {
			return;
		}
		// Stored in the manager first, so the next initViewData starts from these values.
		WellebexDoctorManager.getInstance().setDocBaseInfo(data);
		// The field is set before access$100, because setDocBaseInfo draws from that field.
		UserCenterFragment.access$002(fragment, data);
		UserCenterFragment.access$100(fragment);
		if (fragment.getActivity() instanceof MainActivity) {
			((MainActivity) fragment.getActivity()).refreshVisitStatus();
		}
	}

	@Override
	public void onSuccess(Object data, List listData, String msg) {
		// Replies of another type are dropped, and the progress indicator is not ended.
		if (data == null || data instanceof DocBaseInfoRes) {
			onSuccess((DocBaseInfoRes) data, (List<DocBaseInfoRes>) listData, msg);
		}
	}

	@Override
	public void onFail(String errorCode, String msg) {
		fragment.endProgress();
	}
}
