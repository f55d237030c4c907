/*
 * Acts on the entry picked in a message's long-press popup: copy the text, save it as a common
 * phrase, or revoke the message. onItemMsgLongClick captures the labels, the message and its text
 * when it builds the popup, and the picked entry is recognized by equality with a label. The
 * fragment is not held; shown() looks it up on each use. The save and revoke paths continue in
 * CommonPhraseHttpListener and RevokeCallBack, which read this object's fields.
 */
package com.wellebex.onlinetreat.a1.fragment;


import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;
import com.wellebex.onlinetreat.a1.util.OnlinetreatChatUtil;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.onlinetreat.a1.listener.ChatMessageMenuClickLinstener;
import com.wellebex.onlinetreat.a1.listener.OnlineChatMsgClickListener;

import java.util.List;

class ChatMenuClickListener implements ChatMessageMenuClickLinstener {
	
	final OnlineChatMsgClickListener owner;
	final String saveMenu;
	/**
	 * Holds the labels in popup order, so that the index passed to onClick maps to one label.
	 */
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
	public void onClick(int i) {
		OnlineChatRoomFragment fragment = fragment();
		Object menu = menuList.get(i);
		// When no chat fragment is in front, or the one in front is detached from its activity,
		// the click has no effect.
		if (fragment == null || fragment.getActivity() == null) {
			return;
		}
		WellebexBaseActivity parent = OnlineChatRoomFragment.access$2000(fragment);
		if (copyMenu.equals(menu)) {
			OnlinetreatChatUtil.copyText(parent, content);
			parent.showToast(R.string.wellebex_onlinetreat_copied);
		} else if (saveMenu.equals(menu)) {
			// Saving first fetches page 1 of the common phrases, so that CommonPhraseHttpListener
			// can skip a phrase that is already stored.
			ConsultationRequestManager.getCommonPhraseList(parent, 1, OnlinetreatChatContants.COMMONS_PAGE_SIZE, new CommonPhraseHttpListener(this));
		} else if (revokeMenu.equals(menu)) {
			// The list row changes only when RevokeCallBack hears that the revoke succeeded.
			MultimediaIMForNeteaseController.getInstance().revokeMessage(entity, new RevokeCallBack(this));
		}
	}

	/**
	 * The chat the long-pressed message belongs to: the chat fragment of the screen in front.
	 */
	OnlineChatRoomFragment fragment() {
		return OnlineChatRoomFragment.shown();
	}
}
