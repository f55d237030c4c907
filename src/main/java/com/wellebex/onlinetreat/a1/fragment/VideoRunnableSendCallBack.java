/*
 * Result of a video status message posted by setVideoRunnable and sent by VideoRunnable. On
 * success the sent entity is appended to the outer fragment's list as a NONE-type row; on failure
 * a send-fail toast appears. The fragment is reached through the runnable's access$1800, which
 * returns its outer instance.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class VideoRunnableSendCallBack implements MultimediaSendMessageCallBack {
	
	final OnlineChatRoomFragment.VideoRunnable owner;

	static {
		fixHelper.fixfunc(new int[]{2509, 2510});
	}
	
	VideoRunnableSendCallBack(OnlineChatRoomFragment.VideoRunnable owner){
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(BaseCustomMessageEntity customMessageEntity) {
		// No local save and no first-reply check follow, unlike text, picture and voice sends.
		OnlineChatRoomFragment.access$000(owner.access$1800(), new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.NONE,
				customMessageEntity, customMessageEntity.getTime(), customMessageEntity.getUuId()));
	}

	@Override
	public void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable) {
		// A failure toasts only while the fragment still has its activity.
		if (OnlineChatRoomFragment.access$2000(owner.access$1800()) != null) {
			OnlineChatRoomFragment.access$2000(owner.access$1800()).showToast(R.string.wellebex_onlinetreat_send_fail);
		}
	}
}
