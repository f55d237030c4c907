package com.wellebex.onlinetreat.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Handles toolbar menu clicks and always reports the click as consumed.
 */
class OnlineChatGroupRoomActivity$2 implements Toolbar.OnMenuItemClickListener {

	OnlineChatGroupRoomActivity$2(OnlineChatGroupRoomActivity activity) {
	}

	public boolean onMenuItemClick(MenuItem item){return true;}

}
