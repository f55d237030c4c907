package com.wellebex.user.a1.fragment;

import android.view.View;

import com.ali.fixHelper;

/**
 * Uses plain View.OnClickListener, unlike the other click handlers here, which extend
 * OnClickEffectiveListener.
 */
class UserRevisitSetFragment$2 implements View.OnClickListener {
	final UserRevisitSetFragment this$0;
	
	static {
		fixHelper.fixfunc(new int[]{12142, 1});
	}
	
	UserRevisitSetFragment$2(UserRevisitSetFragment this$0) {
		this.this$0 = this$0;
	}
	
	@Override
	public native void onClick(View view);
}
