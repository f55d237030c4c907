package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultationRoomRes;

import java.util.List;

/**
 * Callback for a ConsultationRoomRes request; along with the entry and list, success also brings the
 * server's message, total and server time.
 */
class OnlineChatGroupRoomActivity$1 implements IHttpRequestTimeListener<ConsultationRoomRes> {

	final OnlineChatGroupRoomActivity this$0;

	OnlineChatGroupRoomActivity$1(OnlineChatGroupRoomActivity activity) {
		this.this$0 = activity;
	}

	@Override public void onSuccess(ConsultationRoomRes entry, List<ConsultationRoomRes> list, String message, String total, String serverTime) {
		if (entry != null) {
			this$0.showRoom(entry);
		}
	}

	@Override public void onFail(String errorCode, String errorMsg) {
		this$0.showToast(errorMsg);
	}

}
