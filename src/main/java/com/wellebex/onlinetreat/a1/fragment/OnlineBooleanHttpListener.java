/*
 * Shared reply handler for save requests: adding a common phrase and saving a report to the cloud
 * disk. A TRUE result toasts the save-success text, and a failure toasts the server's message.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class OnlineBooleanHttpListener implements IHttpRequestListener<Boolean> {
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4046, 4047, 4048});
	}
	
	OnlineBooleanHttpListener(OnlineChatRoomFragment fragment){
		super();
		this.fragment = fragment;
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		if (OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(errorMsg);
		}
	}
	
	@Override
	public void onSuccess(Boolean bool, List<Boolean> resList, String message) {
		// A FALSE or null result shows nothing. The activity check skips the toast once the
		// fragment has lost its activity.
		if (Boolean.TRUE.equals(bool) && OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(R.string.wellebex_onlinetreat_save_success);
		}
	}

}
