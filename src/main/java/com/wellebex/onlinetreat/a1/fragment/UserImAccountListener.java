/*
 * Receives the referral doctor's IM account requested by getDocImAccount and makes it the chat's
 * session through setChatTextStatus, which posts the history pull. A null body is ignored, and a
 * failure toasts the server's message.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;

import java.util.List;

/**
 * Second listener for UserIMAccountRes.
 */
class UserImAccountListener implements IHttpRequestListener<UserIMAccountRes>{
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{11306, 11307, 11308});
	}
	
	UserImAccountListener(OnlineChatRoomFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(UserIMAccountRes response, List<UserIMAccountRes> responseList, String message) {
		if (response != null) {
			// Without a response the account keeps its earlier value, so if none was passed in,
			// sends and history pulls stay off.
			OnlineChatRoomFragment.access$400(fragment, null, 0, response.getImAccount(), response.getImAccount());
		}
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		if (OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(errorMsg);
		}
	}

}
