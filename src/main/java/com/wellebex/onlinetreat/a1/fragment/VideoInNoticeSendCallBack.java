package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;
import com.wellebex.multimedia.a1.entity.im.VideoInNoticeMessageEntity;

/**
 * Send callback for a video-in notice. Its owner is the room number listener, so the fragment is
 * reached through owner.fragment; entity is the notice being sent.
 */
class VideoInNoticeSendCallBack implements MultimediaSendMessageCallBack {
	
	final VideoRoomNoHttpListener owner;
	final VideoInNoticeMessageEntity entity;

	static {
		fixHelper.fixfunc(new int[]{8710, 8711});
	}
	
	VideoInNoticeSendCallBack(VideoRoomNoHttpListener owner, VideoInNoticeMessageEntity entity){
		this.owner = owner;
		this.entity = entity;
	}
	
	@Override
	public native void onSuccess(BaseCustomMessageEntity customMessageEntity);

	@Override
	public native void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable);

}
