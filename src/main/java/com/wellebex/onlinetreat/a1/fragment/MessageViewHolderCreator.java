/*
 * Supplies the chat list's ListViewDataAdapter with row view holders; initViewControl installs it.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.onlinetreat.a1.viewholder.OnlineChatMsgListViewHolder;
import com.wellebex.multimedia.a1.enums.MultimediaChatTypeEnum;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;

class MessageViewHolderCreator implements ViewHolderCreator<MultimediaChatMsgEntity<Object>>{
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{11371, 1});
	}
	
	MessageViewHolderCreator(OnlineChatRoomFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public ViewHolderBase<MultimediaChatMsgEntity<Object>> createViewHolder(int messageDirectType) {
		// Every row gets an OnlineChatMsgListViewHolder, whatever messageDirectType is. It is
		// built from the fragment's activity, patient name, patient id, relationId and message
		// click listener, with false and the SINGLE chat type.
		return new OnlineChatMsgListViewHolder(OnlineChatRoomFragment.access$2000(fragment), OnlineChatRoomFragment.access$1100(fragment),
				OnlineChatRoomFragment.access$1200(fragment), OnlineChatRoomFragment.access$1300(fragment),
				OnlineChatRoomFragment.access$1400(fragment), false, MultimediaChatTypeEnum.SINGLE);
	}

}
