/*
 * Receives the save reply. Only a TRUE result counts as saved: it shows a success toast and
 * commits the pending status through access$300. A failure shows the server message and redraws
 * from docConsBizRes, whose status is still the last one saved, so the toggle returns to that
 * state.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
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

	public void onSuccess(Boolean data, List<Boolean> listData, String msg) {
		// FALSE or null commits nothing and leaves the view as it is.
		if (Boolean.TRUE.equals(data)) {
			((WellebexBaseActivity) fragment.getActivity()).showToast(R.string.userjobs_save_success);
			UserGreatPatSetFragment.access$300(fragment);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object data, List listData, String msg) {
		// Null data is not forwarded here, unlike in the status listener.
		if (data instanceof Boolean) {
			onSuccess((Boolean) data, (List<Boolean>) listData, msg);
		}
	}

	@Override
	public void onFail(String errorCode, String msg) {
		((WellebexBaseActivity) fragment.getActivity()).showToast(msg);
		UserGreatPatSetFragment.access$200(fragment, UserGreatPatSetFragment.access$400(fragment));
	}

	
}
