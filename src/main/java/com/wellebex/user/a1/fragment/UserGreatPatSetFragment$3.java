/*
 * Receives the consultation-status reply. On success it switches the fragment to its success view
 * and draws the reply, or the fragment's own docConsBizRes when the reply is null, so the view
 * always has a non-null model. On failure it shows the fail view with a click handler that loads
 * again.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.base.fragment.WellebexBaseFragment;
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

	public void onSuccess(DocConsBizRes data, List<DocConsBizRes> listData, String msg) {
		fragment.setViewByStatus(WellebexBaseFragment.SUCCESS_VIEW);
		UserGreatPatSetFragment.access$200(fragment, data != null ? data : UserGreatPatSetFragment.access$400(fragment));
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object data, List listData, String msg) {
		// Replies of another type are dropped, and the view keeps its current state.
		if (data == null || data instanceof DocConsBizRes) {
			onSuccess((DocConsBizRes) data, (List<DocConsBizRes>) listData, msg);
		}
	}

	@Override
	public void onFail(String errorCode, String msg) {
		fragment.setViewByStatus(WellebexBaseFragment.FAIL_VIEW).setOnClickListener(new UserGreatPatSetFragment$3$1(this));
	}
}
