/*
 * Supplies the history selection list's adapter with row holders: every position, whatever its
 * index, gets a new message row holder for a single chat, built with the activity and with the
 * other four handles left null.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.a1.enums.MultimediaChatTypeEnum;
import com.wellebex.onlinetreat.a1.viewholder.OnlineChatMsgListViewHolder;

class OnlineChatHistorySelActivity$1 implements ViewHolderCreator<MultimediaChatMsgEntity<Object>> {

	final OnlineChatHistorySelActivity this$0;

	OnlineChatHistorySelActivity$1(OnlineChatHistorySelActivity activity) {
		this.this$0 = activity;
	}

	/** The chat's own rows, in edit mode: each carries its tick. */
	public ViewHolderBase<MultimediaChatMsgEntity<Object>> createViewHolder(int position){
		return new OnlineChatMsgListViewHolder(this$0, null, null, null, null, true, MultimediaChatTypeEnum.SINGLE);
	}

}
