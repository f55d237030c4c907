/*
 * Handles the server's answer to the finish-consultation request sent by finishTreatHttps. A TRUE
 * result toasts the end-success text and moves the fragment to the FINISH state through
 * access$900, which hides the input. A failure toasts the server's message.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class BooleanFinishHttpListener implements IHttpRequestListener<Boolean>{

	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{11246, 11247, 11248});
	}
	
	BooleanFinishHttpListener(OnlineChatRoomFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Boolean result, List<Boolean> resultList, String message) {
		// A null or FALSE result does nothing: the chat stays open and no toast appears.
		if (Boolean.TRUE.equals(result)) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(R.string.wellebex_onlinetreat_end_success);
			OnlineChatRoomFragment.access$900(fragment, MessageEnums.ConsulationStatusEnum.FINISH.getStatus());
		}
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		if (OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(errorMsg);
		}
	}

}
