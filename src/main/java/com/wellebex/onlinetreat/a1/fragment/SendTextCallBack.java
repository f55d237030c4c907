package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

/**
 * Send callback for a text message. content is captured at creation, so both outcomes see the text
 * that was sent.
 */
class SendTextCallBack implements MultimediaSendMessageCallBack {
	
	final OnlineChatRoomFragment fragment;
	final String content;

	static {
		fixHelper.fixfunc(new int[]{3198, 3199});
	}
	
	SendTextCallBack(OnlineChatRoomFragment fragment, String content){
		this.fragment = fragment;
		this.content = content;
	}
	
	@Override
	public native void onSuccess(BaseCustomMessageEntity customMessageEntity);

	@Override
	public native void onFail(BaseCustomMessageEntity customMessageEntity, int errorCode, Throwable throwable);

}
