/*
 * Handles a click on the custom package's check mark: it toggles checkedStatus in the current
 * custom JSON object, redraws the mark and marks the page modified. The object and the mark view
 * are read through accessors at click time, so the listener keeps working after a reload replaces
 * the object.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserRevisitSetFragment$6 extends OnClickEffectiveListener {
	final UserRevisitSetFragment this$0;
	
	static {
		fixHelper.fixfunc(new int[]{12007, 1});
	}
	
	UserRevisitSetFragment$6(UserRevisitSetFragment this$0) {
		this.this$0 = this$0;
	}
	
	@Override
	public void onClickEffective(View view) {
		boolean checked = !UserRevisitSetFragment.access$700(this$0).optBoolean("checkedStatus");
		UserRevisitSetFragment.access$800(this$0, UserRevisitSetFragment.access$700(this$0), "checkedStatus", checked);
		UserRevisitSetFragment.access$1000(this$0, UserRevisitSetFragment.access$900(this$0), checked);
		UserRevisitSetFragment.access$602(this$0, true);
	}
}
