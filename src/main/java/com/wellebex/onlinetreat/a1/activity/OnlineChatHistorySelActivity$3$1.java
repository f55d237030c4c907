package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Dialog button callback created by the menu listener; only the positive button is handled.
 */
class OnlineChatHistorySelActivity$3$1 extends MaterialDialog.ButtonCallback {

	OnlineChatHistorySelActivity$3$1(OnlineChatHistorySelActivity$3 menuListener) {
	}

	public void onPositive(MaterialDialog dialog){}
}
