package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

/**
 * Send callback that carries only the fragment. The sent entity arrives as the argument to
 * onSuccess or onFail.
 */
class SendSimpleCallBack implements MultimediaSendMessageCallBack {
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3356, 3357});
	}
	
	SendSimpleCallBack(OnlineChatRoomFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public native void onSuccess(BaseCustomMessageEntity entity);

	@Override
	public native void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable);

}
