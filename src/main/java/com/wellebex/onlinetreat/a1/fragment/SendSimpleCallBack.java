/*
 * Finishes card sends from sendCustomMessage: scheduling link, patient-education article and
 * prescription. On success it picks the row type from the entity class, appends the row, saves the
 * message locally and runs the first-reply check. On failure it toasts send_fail.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;
import com.wellebex.R;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.multimedia.a1.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.a1.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.a1.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.onlinetreat.a1.manager.OnlinetreatChatLocalMessageManager;

class SendSimpleCallBack implements MultimediaSendMessageCallBack {
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3356, 3357});
	}
	
	SendSimpleCallBack(OnlineChatRoomFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(BaseCustomMessageEntity entity) {
		// Checked in order, and the first match wins: SchedulingMessageEntity gives SCHEDULE,
		// PatEducationArticleEntity gives PATEDUCATION, ConsPrescriptionMessageEntity gives
		// CONS_PRESRIPTION, and any other class gives NONE.
		MessageDetailType type = entity instanceof SchedulingMessageEntity ? MessageDetailType.SCHEDULE
				: entity instanceof PatEducationArticleEntity ? MessageDetailType.PATEDUCATION
				: entity instanceof ConsPrescriptionMessageEntity ? MessageDetailType.CONS_PRESRIPTION : MessageDetailType.NONE;
		OnlineChatRoomFragment.access$000(fragment, new MultimediaChatMsgEntity<Object>(entity.getMessageSourceType(), type,
				entity, entity.getTime(), entity.getUuId()));
		// The sent card is saved locally with true, as the text, picture and voice callbacks do.
		OnlinetreatChatLocalMessageManager.saveMessage(fragment.getActivity(), entity, true);
		// Sending a card also counts as a reply for the first-reply request.
		OnlineChatRoomFragment.access$100(fragment);
	}

	@Override
	public void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable) {
		if (OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(R.string.wellebex_onlinetreat_send_fail);
		}
	}

}
