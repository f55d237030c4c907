/*
 * Receives the user's IM account requested by getUserImAccount and hands it to setChatTextStatus
 * as the chat's session, which then posts the history pull. A null response changes nothing, and a
 * failure toasts the server's message.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;

import java.util.List;

class UserImAccountHttpListener implements IHttpRequestListener<UserIMAccountRes>{

	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{10836, 10837, 10838});
	}
	
	UserImAccountHttpListener(OnlineChatRoomFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(UserIMAccountRes userIMAccountRes, List<UserIMAccountRes> resList, String message) {
		if (userIMAccountRes != null) {
			// The same account goes in as both session ids, with no hint text and status 0.
			OnlineChatRoomFragment.access$400(fragment, null, 0, userIMAccountRes.getImAccount(), userIMAccountRes.getImAccount());
		}
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		if (OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(errorMsg);
		}
	}

}
