package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;

/**
 * Creates the view holders for the message list adapter built in initLayout.
 */
class OnlineChatHistorySelActivity$1 implements ViewHolderCreator<MultimediaChatMsgEntity<Object>> {

	OnlineChatHistorySelActivity$1(OnlineChatHistorySelActivity activity) {
	}

	public ViewHolderBase<MultimediaChatMsgEntity<Object>> createViewHolder(int position){return null;}

}
