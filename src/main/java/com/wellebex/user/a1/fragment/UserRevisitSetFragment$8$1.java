/*
 * Retry handler on the failure view: a click starts the settings load again, which shows progress
 * and reports through a new load listener.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserRevisitSetFragment$8$1 extends OnClickEffectiveListener
{
	final UserRevisitSetFragment$8 this$1;
	
	static {
		fixHelper.fixfunc(new int[]{4594, 1});
	}
	
	UserRevisitSetFragment$8$1(UserRevisitSetFragment$8 this$1) {
		this.this$1 = this$1;
	}
	
	@Override
	public void onClickEffective(View view) {
		UserRevisitSetFragment.access$1600(this$1.this$0);
	}
}
