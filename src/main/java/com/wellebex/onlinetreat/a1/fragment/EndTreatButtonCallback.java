/*
 * Positive button of the end-consultation confirm dialog. It sends the finish request for the
 * chosen end type through access$800, and BooleanFinishHttpListener handles the reply.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class EndTreatButtonCallback extends MaterialDialog.ButtonCallback {
	
	final OnlineChatRoomFragment fragment;
	final String endType;

	static {
		fixHelper.fixfunc(new int[]{11229, 1});
	}
	
	EndTreatButtonCallback(OnlineChatRoomFragment fragment, String endType){
		super();
		this.fragment = fragment;
		this.endType = endType;
	}
	
	@Override
	public void onPositive(MaterialDialog dialog) {
		OnlineChatRoomFragment.access$800(fragment, endType);
	}
}
