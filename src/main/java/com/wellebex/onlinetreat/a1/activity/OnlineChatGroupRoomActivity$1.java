package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultationRoomRes;

import java.util.List;

/**
 * Callback for a ConsultationRoomRes request; along with the entry and list, success also brings a
 * hint, result id and code.
 */
class OnlineChatGroupRoomActivity$1 implements IHttpRequestTimeListener<ConsultationRoomRes> {

	final OnlineChatGroupRoomActivity this$0;

	OnlineChatGroupRoomActivity$1(OnlineChatGroupRoomActivity activity) {
		this.this$0 = activity;
	}

	@Override public void onSuccess(ConsultationRoomRes entry, List<ConsultationRoomRes> list, String hint, String resultId, String code) {
		if (entry != null) {
			this$0.showRoom(entry);
		}
	}

	@Override public void onFail(String hint, String resultId) {
		this$0.showToast(resultId);
	}

}
