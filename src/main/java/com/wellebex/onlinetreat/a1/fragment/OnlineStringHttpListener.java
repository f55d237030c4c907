/*
 * Receives the end-reason list as a JSON string and parses it into ConsulationEndTreatRes items.
 * It stores them in the fragment's endTreatList and calls startEndTreat again, which now shows the
 * reason dialog.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import java.util.LinkedList;
import com.wellebex.netbus.a1.response.consult.ConsulationEndTreatRes;
import com.alibaba.fastjson.JSON;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class OnlineStringHttpListener implements IHttpRequestListener<String>{
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{10830, 10831, 10832});
	}
	
	OnlineStringHttpListener(OnlineChatRoomFragment fragment){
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
	public void onSuccess(String result, List<String> resultList, String message) {
		// A null body or a null parse result leaves endTreatList as it was, so the next end tap
		// asks the server again.
		if (result == null) {
			return;
		}
		List<ConsulationEndTreatRes> parsed = JSON.parseArray(result, ConsulationEndTreatRes.class);
		if (parsed == null) {
			return;
		}
		// Copied into a LinkedList because the fragment's field has that type.
		OnlineChatRoomFragment.access$502(fragment, new LinkedList<ConsulationEndTreatRes>(parsed));
		OnlineChatRoomFragment.access$600(fragment);
	}

}
