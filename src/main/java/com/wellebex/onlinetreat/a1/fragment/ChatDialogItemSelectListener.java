/*
 * Forwards an end-reason choice to a new ChatDialogSelectListener for the same fragment, so this
 * path opens the same confirm dialog.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.listener.IDialogSelectListener;

class ChatDialogItemSelectListener implements IDialogSelectListener {
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3312, 1});
	}
	
	ChatDialogItemSelectListener(OnlineChatRoomFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemSelect(String text, int index) {
		new ChatDialogSelectListener(fragment).onItemSelect(text, index);
	}

}
