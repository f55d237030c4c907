package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;

/**
 * Send callback for an audio message. Its owner is the chat input listener, not the fragment, and
 * duration is fixed at construction.
 */
class SendDurationCallBack implements MultimediaSendMessageCallBack {
	
	final OnChatOperationListener owner;
	final long duration;

	static {
		fixHelper.fixfunc(new int[]{11158, 11159});
	}
	
	SendDurationCallBack(OnChatOperationListener owner, long duration){
		this.owner = owner;
		this.duration = duration;
	}
	
	@Override
	public void onSuccess(BaseCustomMessageEntity customMessageEntity) {
	}

	@Override
	public void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable) {
	}

}
