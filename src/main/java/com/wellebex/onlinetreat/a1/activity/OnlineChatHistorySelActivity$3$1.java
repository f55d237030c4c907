/*
 * Confirm-dialog callback for the history selection: only the positive button acts, sending the
 * chosen records to the pool through the activity's poolInHttps.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;

class OnlineChatHistorySelActivity$3$1 extends MaterialDialog.ButtonCallback {

	final OnlineChatHistorySelActivity$3 this$1;

	OnlineChatHistorySelActivity$3$1(OnlineChatHistorySelActivity$3 menuListener) {
		this.this$1 = menuListener;
	}

	public void onPositive(MaterialDialog dialog){
		OnlineChatHistorySelActivity.access$200(this$1.this$0);
	}
}
