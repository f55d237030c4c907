/*
 * Finishes a voice-message send started in onChatAudioEnd. On success it lists the sent entity as
 * an AUDIO row, stores it locally and runs the first-reply check; on failure it toasts send_fail.
 * The fragment is not held: shown() finds the chat in front when the result arrives.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.onlinetreat.a1.manager.OnlinetreatChatLocalMessageManager;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;

class SendDurationCallBack implements MultimediaSendMessageCallBack {
	
	/**
	 * The input-panel listener that started the send, kept with the recorded length in ms.
	 */
	final OnChatOperationListener owner;
	final long duration;

	static {
		fixHelper.fixfunc(new int[]{11158, 11159});
	}
	
	SendDurationCallBack(OnChatOperationListener owner, long duration){
		this.owner = owner;
		this.duration = duration;
	}
	
	@Override
	public void onSuccess(BaseCustomMessageEntity customMessageEntity) {
		OnlineChatRoomFragment fragment = OnlineChatRoomFragment.shown();
		// When the chat screen is no longer in front, the sent message is neither listed nor
		// stored here.
		if (fragment == null) {
			return;
		}
		OnlineChatRoomFragment.access$000(fragment, new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.AUDIO,
				customMessageEntity, customMessageEntity.getTime(), customMessageEntity.getUuId()));
		OnlinetreatChatLocalMessageManager.saveMessage(fragment.getActivity(), customMessageEntity, true);
		// access$100 sends the first-reply request once per consultation, as after text and
		// picture sends.
		OnlineChatRoomFragment.access$100(fragment);
	}

	@Override
	public void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable) {
		OnlineChatRoomFragment fragment = OnlineChatRoomFragment.shown();
		// A failure while no chat is in front shows nothing.
		if (fragment != null && OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(R.string.wellebex_onlinetreat_send_fail);
		}
	}

}
