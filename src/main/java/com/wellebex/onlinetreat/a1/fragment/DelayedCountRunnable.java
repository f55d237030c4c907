/*
 * A Runnable that carries a fragment and a count fixed at construction. Its run method is native,
 * and both fields are final.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;

class DelayedCountRunnable implements Runnable {
	
	final OnlineChatRoomFragment fragment;
	final int count;

	static {
		fixHelper.fixfunc(new int[]{4408, 1});
	}
	
	DelayedCountRunnable(OnlineChatRoomFragment fragment, int count){
		this.fragment = fragment;
		this.count = count;
	}
	
	@Override
	public native void run();
}
