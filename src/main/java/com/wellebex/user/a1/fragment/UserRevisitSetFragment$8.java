/*
 * Listener for loading the revisit settings. Both outcomes first end the progress the load
 * started. Failure then shows the failure view with a retry handler; success shows the normal view
 * and fills it from the result.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.base.fragment.WellebexBaseFragment;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocRevisitRes;

import java.util.List;

class UserRevisitSetFragment$8 implements IHttpRequestListener {
	final UserRevisitSetFragment this$0;
	
	static {
		fixHelper.fixfunc(new int[]{12003, 12004, 12005});
	}
	
	UserRevisitSetFragment$8(UserRevisitSetFragment this$0) {
		this.this$0 = this$0;
	}
	
	@Override
	public void onFail(String errorCode, String message) {
		UserRevisitSetFragment.access$1500(this$0);
		// The click listener is set on the view returned for the failure state, so tapping that
		// view reloads.
		UserRevisitSetFragment.access$1800(this$0, UserRevisitSetFragment.access$1700())
				.setOnClickListener(new UserRevisitSetFragment$8$1(this));
	}
	
	public void onSuccess(DocRevisitRes result, List<DocRevisitRes> resultList, String message) {
		UserRevisitSetFragment.access$1300(this$0);
		UserRevisitSetFragment.access$1800(this$0, WellebexBaseFragment.SUCCESS_VIEW);
		UserRevisitSetFragment.access$1400(this$0, result);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object result, List resultList, String message) {
		// A result that is not a DocRevisitRes leaves progress running and the view state
		// unchanged.
		if (result instanceof DocRevisitRes) {
			onSuccess((DocRevisitRes) result, (List<DocRevisitRes>) resultList, message);
		}
	}
}
