/*
 * OK button of the save-check-report dialog. It looks up the chat in front and, through
 * access$2900, asks it to save the sheet to the cloud disk with the hospital id, patient id and
 * sheet type; OnlineBooleanHttpListener reports the outcome. With no chat in front, nothing is
 * saved.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.onlinetreat.a1.listener.OnlineChatMsgClickListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class SheetConfirmButtonCallback extends MaterialDialog.ButtonCallback {
	
	final OnlineChatMsgClickListener owner;
	final String sheetId;
	final Long hosId;
	final Long patId;
	final Integer sheetType;

	static {
		fixHelper.fixfunc(new int[]{9010, 1});
	}
	
	SheetConfirmButtonCallback(OnlineChatMsgClickListener owner, String sheetId, Long hosId, Long patId,  Integer sheetType){
		super();
		this.owner = owner;
		this.sheetId = sheetId;
		this.hosId = hosId;
		this.patId = patId;
		this.sheetType = sheetType;
	}
	
	@Override
	public void onPositive(MaterialDialog dialog) {
		OnlineChatRoomFragment fragment = OnlineChatRoomFragment.shown();
		if (fragment != null) {
			OnlineChatRoomFragment.access$2900(fragment, sheetId, hosId, patId, sheetType);
		}
	}
}
