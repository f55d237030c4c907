/*
 * A send-result callback bound to one chat fragment. Both its success and failure handlers are
 * native methods, so the class carries only that fragment.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class SendFileCallBack implements MultimediaSendMessageCallBack {
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4114, 4115});
	}
	
	SendFileCallBack(OnlineChatRoomFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public native void onSuccess(BaseCustomMessageEntity customMessageEntity);

	@Override
	public native void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable);

}
