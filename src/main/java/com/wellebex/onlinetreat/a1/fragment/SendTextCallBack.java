/*
 * Finishes a text send from sendTextMessage. On success the sent entity is appended as a TEXT row,
 * saved to the local store, and followed by the first-reply check. On failure a send-fail toast
 * appears.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.onlinetreat.a1.manager.OnlinetreatChatLocalMessageManager;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.R;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class SendTextCallBack implements MultimediaSendMessageCallBack {
	
	final OnlineChatRoomFragment fragment;
	/**
	 * The text as passed to sendTextMessage; the row itself is built from the returned entity.
	 */
	final String content;

	static {
		fixHelper.fixfunc(new int[]{3198, 3199});
	}
	
	SendTextCallBack(OnlineChatRoomFragment fragment, String content){
		this.fragment = fragment;
		this.content = content;
	}
	
	@Override
	public void onSuccess(BaseCustomMessageEntity customMessageEntity) {
		// The returned entity supplies source side, time and uuid, so a later revoke can find this
		// row by its uuid.
		OnlineChatRoomFragment.access$000(fragment, new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.TEXT,
				customMessageEntity, customMessageEntity.getTime(), customMessageEntity.getUuId()));
		OnlinetreatChatLocalMessageManager.saveMessage(fragment.getActivity(), customMessageEntity, true);
		// The first text a doctor sends in an unanswered consultation triggers the first-reply
		// request through subFirstReply.
		OnlineChatRoomFragment.access$100(fragment);
	}

	@Override
	public void onFail(BaseCustomMessageEntity customMessageEntity, int errorCode, Throwable throwable) {
		if (OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(R.string.wellebex_onlinetreat_send_fail);
		}
	}

}
