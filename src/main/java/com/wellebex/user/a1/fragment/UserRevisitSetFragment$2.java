/*
 * Handles a click on the service toggle. It flips the button, records NORMAL or PAUSE as the
 * pending status, shows or hides the package area to match and marks the page modified.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.ui.switchbtn.ToggleButton;
import android.view.View;

import com.ali.fixHelper;

class UserRevisitSetFragment$2 implements View.OnClickListener {
	final UserRevisitSetFragment this$0;
	
	static {
		fixHelper.fixfunc(new int[]{12142, 1});
	}
	
	UserRevisitSetFragment$2(UserRevisitSetFragment this$0) {
		this.this$0 = this$0;
	}
	
	@Override
	public void onClick(View view) {
		ToggleButton toggle = UserRevisitSetFragment.access$000(this$0);
		toggle.toggle();
		// The pending status is sent with the next save and decides whether checkRevisitList
		// validates packages at all.
		UserRevisitSetFragment.access$102(this$0, toggle.isToggleOn() ? UserEnums.DcbStatus.NORMAL.getStatus()
				: UserEnums.DcbStatus.PAUSE.getStatus());
		UserRevisitSetFragment.access$200(this$0, toggle.isToggleOn());
		UserRevisitSetFragment.access$602(this$0, true);
	}
}
