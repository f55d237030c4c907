package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.onlinetreat.a1.listener.ChatMessageMenuClickLinstener;
import com.wellebex.onlinetreat.a1.listener.OnlineChatMsgClickListener;

import java.util.List;

/**
 * Menu click listener for one long-pressed message. menuList is a raw List, and the menu labels,
 * text, entity and detail type are all fixed at construction. A later long press therefore needs a
 * new instance; onClick receives only an int.
 */
class ChatMenuClickListener implements ChatMessageMenuClickLinstener {
	
	final OnlineChatMsgClickListener owner;
	final String saveMenu;
	final List menuList;
	final String content;
	final String copyMenu;
	final BaseCustomMessageEntity entity;
	final String revokeMenu;
	final MessageDetailType messageDetailType;

	static {
		fixHelper.fixfunc(new int[]{8897, 1});
	}

	ChatMenuClickListener(OnlineChatMsgClickListener owner, String saveMenu, List menuList, String content, String copyMenu, BaseCustomMessageEntity entity, String revokeMenu, MessageDetailType messageDetailType) {
		this.owner = owner;
		this.saveMenu = saveMenu;
		this.menuList = menuList;
		this.content = content;
		this.copyMenu = copyMenu;
		this.entity = entity;
		this.revokeMenu = revokeMenu;
		this.messageDetailType = messageDetailType;
	}

	@Override
	public native void onClick(int i);
}
