/*
 * Handles the reply to finishCons, which ends the consultation as EXPIRED. On TRUE it passes the
 * EXPIRED status to chatFinishHandle, which hides input and shows the expired footer text.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class OnlineBooleanResultListener implements IHttpRequestListener<Boolean>{

	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3238, 3239, 3240});
	}
	
	OnlineBooleanResultListener(OnlineChatRoomFragment fragment){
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
	public void onSuccess(Boolean result, List<Boolean> resultList, String message) {
		// Any other result leaves the chat open without a toast; failures toast the server's
		// message.
		if (Boolean.TRUE.equals(result)) {
			OnlineChatRoomFragment.access$900(fragment, MessageEnums.ConsulationStatusEnum.EXPIRED.getStatus());
		}
	}

}
