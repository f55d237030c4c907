/*
 * Listener for the save request. On success it reloads the page from the returned settings,
 * confirms with a toast and posts a UserConsBizEvent on the default EventBus. On failure it shows
 * the server message.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.R;
import com.wellebex.bridge.event.UserConsBizEvent;
import de.greenrobot.event.EventBus;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocRevisitRes;

import java.util.List;

class UserRevisitSetFragment$12 implements IHttpRequestListener {
	final UserRevisitSetFragment this$0;
	
	static {
		fixHelper.fixfunc(new int[]{2525, 2526, 2527});
	}
	
	UserRevisitSetFragment$12(UserRevisitSetFragment this$0) {
		this.this$0 = this$0;
	}
	
	@Override
	public void onFail(String errorCode, String message) {
		UserRevisitSetFragment.access$2000(this$0).showToast(message);
	}
	
	public void onSuccess(DocRevisitRes result, List<DocRevisitRes> resultList, String message) {
		// Reloading through setViewData also clears the fragment's modified flag, so leaving the
		// page afterwards asks for no confirmation.
		UserRevisitSetFragment.access$1400(this$0, result);
		UserRevisitSetFragment.access$1900(this$0).showToast(R.string.userjobs_save_success);
		EventBus.getDefault().post(new UserConsBizEvent());
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object result, List resultList, String message) {
		// A result that is not a DocRevisitRes is ignored: there is no reload and no toast.
		if (result instanceof DocRevisitRes) {
			onSuccess((DocRevisitRes) result, (List<DocRevisitRes>) resultList, message);
		}
	}
}
