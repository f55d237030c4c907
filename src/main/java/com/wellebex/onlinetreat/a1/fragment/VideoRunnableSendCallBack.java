package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

/**
 * Send callback owned by a VideoRunnable. The owner reference keeps that runnable, and through it
 * its fragment, reachable until the send finishes.
 */
class VideoRunnableSendCallBack implements MultimediaSendMessageCallBack {
	
	final OnlineChatRoomFragment.VideoRunnable owner;

	static {
		fixHelper.fixfunc(new int[]{2509, 2510});
	}
	
	VideoRunnableSendCallBack(OnlineChatRoomFragment.VideoRunnable owner){
		this.owner = owner;
	}
	
	@Override
	public native void onSuccess(BaseCustomMessageEntity customMessageEntity);

	@Override
	public native void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable);
}
