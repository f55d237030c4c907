/*
 * Posted by initLayout and setChatTextStatus to pull the history page before the fragment's
 * beforeTime.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;

class PostRunnable implements Runnable {
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{11266, 1});
	}
	
	PostRunnable(OnlineChatRoomFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		OnlineChatRoomFragment.access$1000(fragment);
	}
}
