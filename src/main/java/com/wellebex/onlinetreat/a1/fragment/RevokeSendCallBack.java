/*
 * A send-result callback that holds the ConfirmButtonCallback it belongs to. Its success and
 * failure handlers are native methods, so the Java class carries only that link.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class RevokeSendCallBack implements MultimediaSendMessageCallBack {
	
	final ConfirmButtonCallback owner;

	static {
		fixHelper.fixfunc(new int[]{92, 93});
	}
	
	RevokeSendCallBack(ConfirmButtonCallback owner){
		this.owner = owner;
	}
	
	@Override
	public native void onSuccess(BaseCustomMessageEntity entity);

	@Override
	public native void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable);

}
