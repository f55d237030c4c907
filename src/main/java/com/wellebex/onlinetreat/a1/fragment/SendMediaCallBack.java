/*
 * Holds one chat fragment for a message send. Its two result handlers are native methods, and the
 * Java side keeps only the fragment reference.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class SendMediaCallBack implements MultimediaSendMessageCallBack {
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4100, 4101});
	}
	
	SendMediaCallBack(OnlineChatRoomFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public native void onSuccess(BaseCustomMessageEntity entity);

	@Override
	public native void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable);

}
