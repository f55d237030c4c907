/*
 * Menu-click listener for the group room: any item it receives opens the opinion or report screen
 * through the activity and counts the click as handled.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class OnlineChatGroupRoomActivity$2 implements Toolbar.OnMenuItemClickListener {

	final OnlineChatGroupRoomActivity this$0;

	OnlineChatGroupRoomActivity$2(OnlineChatGroupRoomActivity activity) {
		this.this$0 = activity;
	}

	/** The opinion or report item opens that screen. */
	public boolean onMenuItemClick(MenuItem item){
		this$0.openOpinionReport();
		return true;
	}

}
