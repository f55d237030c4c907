/*
 * Handles a click on the save text. The request goes out only when the custom package check and
 * then the package list check both pass; && stops at the first failure, so at most one error
 * dialog appears.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserRevisitSetFragment$1 extends OnClickEffectiveListener {
	final UserRevisitSetFragment this$0;
	
	static {
		fixHelper.fixfunc(new int[]{11864, 1});
	}
	
	UserRevisitSetFragment$1(UserRevisitSetFragment this$0) {
		this.this$0 = this$0;
	}
	
	@Override
	public void onClickEffective(View view) {
		if (UserRevisitSetFragment.access$1100(this$0) && UserRevisitSetFragment.access$1200(this$0)) {
			UserRevisitSetFragment.access$300(this$0);
		}
	}
}
