/*
 * Receives the answer to the first-reply request that subFirstReply sends, and sets the fragment's
 * guards so that the request stops once it has succeeded.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class BooleanReplyHttpListener implements IHttpRequestListener<Boolean>{
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3224, 3225, 3226});
	}
	
	BooleanReplyHttpListener(OnlineChatRoomFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Boolean result, List<Boolean> resultList, String message) {
		if (Boolean.TRUE.equals(result)) {
			// Storing the current time makes docFirstReplyTime non-empty, and that ends every
			// later subFirstReply call early.
			OnlineChatRoomFragment.access$302(fragment, String.valueOf(System.currentTimeMillis()));
		} else {
			// Clearing isSubFirstReply lets the next successful send try the request again.
			OnlineChatRoomFragment.access$202(fragment, false);
		}
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		OnlineChatRoomFragment.access$202(fragment, false);
	}

}
