/*
 * Receives the status request sent by getDocStatusHttp. On success it ends the progress, switches
 * to the success view and fills the screen through setViewData. On failure it ends the progress,
 * shows the failure view and attaches a retry listener to that view.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.base.fragment.WellebexBaseFragment;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;

import java.util.List;

class UserPhotoTextSetFragment$7 implements IHttpRequestListener {
	final UserPhotoTextSetFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2396, 2397, 2398});
	}

	UserPhotoTextSetFragment$7(UserPhotoTextSetFragment fragment) {
		this.this$0 = fragment;
	}

	public void onSuccess(DocConsBizRes res, List<DocConsBizRes> resList, String message) {
		UserPhotoTextSetFragment.access$800(this$0);
		UserPhotoTextSetFragment.access$1300(this$0, WellebexBaseFragment.SUCCESS_VIEW);
		// A null result falls back to the record the fragment already holds, taken from its
		// arguments or its default.
		UserPhotoTextSetFragment.access$900(this$0, res != null ? res : UserPhotoTextSetFragment.access$400(this$0));
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object res, List resList, String message) {
		if (res instanceof DocConsBizRes) {
			onSuccess((DocConsBizRes) res, (List<DocConsBizRes>) resList, message);
		}
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		UserPhotoTextSetFragment.access$1000(this$0);
		// setViewByStatus returns the view it shows, and that view takes the retry click.
		UserPhotoTextSetFragment.access$1300(this$0, UserPhotoTextSetFragment.access$1200())
				.setOnClickListener(new UserPhotoTextSetFragment$7$1(this));
	}
}
