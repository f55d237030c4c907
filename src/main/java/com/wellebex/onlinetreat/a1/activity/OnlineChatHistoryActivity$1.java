package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.consult.OrderChatRecordRes;

import java.util.List;

/**
 * Receives the OrderChatRecordRes result of the chat record request; a failure arrives with only an
 * error code and message.
 */
class OnlineChatHistoryActivity$1 implements IHttpRequestListener<OrderChatRecordRes> {

	final OnlineChatHistoryActivity this$0;

	OnlineChatHistoryActivity$1(OnlineChatHistoryActivity activity) {
		this.this$0 = activity;
	}

	@Override public void onSuccess(OrderChatRecordRes entry, List<OrderChatRecordRes> list, String message){
		OnlineChatHistoryActivity.access$000(this$0, entry);
	}

	@Override public void onFail(String errorCode, String errorMsg){
		this$0.showToast(errorMsg);
		OnlineChatHistoryActivity.access$100(this$0).setOnClickListener(new OnlineChatHistoryActivity$1$1(this));
	}

}
