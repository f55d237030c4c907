/*
 * Result of sending a video invitation from VideoRoomNoHttpListener. On success the invitation
 * entity and a start flag go to the host activity's video callback, when the host implements it;
 * on failure a send-fail toast appears. The invitation is not added to the chat list here.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.multimedia.a1.callback.MultimediaDataToVideoCallBack;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;
import com.wellebex.multimedia.a1.entity.im.VideoInNoticeMessageEntity;

class VideoInNoticeSendCallBack implements MultimediaSendMessageCallBack {
	
	final VideoRoomNoHttpListener owner;
	/**
	 * The notice as built before sending; the video host receives this object, not the entity the
	 * IM controller returns.
	 */
	final VideoInNoticeMessageEntity entity;

	static {
		fixHelper.fixfunc(new int[]{8710, 8711});
	}
	
	VideoInNoticeSendCallBack(VideoRoomNoHttpListener owner, VideoInNoticeMessageEntity entity){
		this.owner = owner;
		this.entity = entity;
	}
	
	@Override
	public void onSuccess(BaseCustomMessageEntity customMessageEntity) {
		MultimediaDataToVideoCallBack video = OnlineChatRoomFragment.access$2200(owner.fragment);
		if (video != null) {
			// true marks the message as sent from this side, and the next call tells the host that
			// this side started the call.
			video.onGetMessageFromIM(entity, true);
			video.onGetVideoStartUserFromIM(true);
		}
	}

	@Override
	public void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable) {
		if (OnlineChatRoomFragment.access$2000(owner.fragment) != null) {
			OnlineChatRoomFragment.access$2000(owner.fragment).showToast(R.string.wellebex_onlinetreat_send_fail);
		}
	}

}
