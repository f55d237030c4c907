package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.listener.IDialogSelectListener;

/**
 * Dialog selection listener bound to the fragment. It receives the item text and an int order.
 */
class ChatDialogSelectListener implements IDialogSelectListener {
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3283, 1});
	}
	
	ChatDialogSelectListener(OnlineChatRoomFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public native void onItemSelect(String s, int order);

}
