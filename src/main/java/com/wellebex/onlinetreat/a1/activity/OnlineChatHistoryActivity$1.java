package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.consult.OrderChatRecordRes;

import java.util.List;

/**
 * Receives the OrderChatRecordRes result of the chat record request; a failure arrives with only a
 * hint and result id.
 */
class OnlineChatHistoryActivity$1 implements IHttpRequestListener<OrderChatRecordRes> {

	OnlineChatHistoryActivity$1(OnlineChatHistoryActivity activity) {
	}

	@Override public void onSuccess(OrderChatRecordRes entry, List<OrderChatRecordRes> list, String hint){}

	@Override public void onFail(String hint, String resultId){}

}
