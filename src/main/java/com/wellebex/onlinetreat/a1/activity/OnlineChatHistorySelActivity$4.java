package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Callback for a request whose result is a Boolean; a failure gives a hint and result id.
 */
class OnlineChatHistorySelActivity$4 implements IHttpRequestListener<Boolean> {

	OnlineChatHistorySelActivity$4(OnlineChatHistorySelActivity activity) {
	}

	@Override public void onSuccess(Boolean entry, List<Boolean> list, String hint) {}

	@Override public void onFail(String hint, String resultId) {}

}
