/*
 * A dialog button callback tied to one chat fragment. Its positive-button handler is a native
 * method, and RevokeSendCallBack keeps a reference back to an instance of it.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class ConfirmButtonCallback extends MaterialDialog.ButtonCallback {
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4388, 1});
	}
	
	ConfirmButtonCallback(OnlineChatRoomFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public native void onPositive(MaterialDialog dialog);
}
