/*
 * Handles taps on the service switch. It flips the toggle, stores the matching pending status in
 * dcbStatusTmp (NORMAL when on, PAUSE when off), and shows or hides the price fields.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.ui.switchbtn.ToggleButton;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserPhotoTextSetFragment$1 extends OnClickEffectiveListener {
	final UserPhotoTextSetFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2196, 1});
	}

	UserPhotoTextSetFragment$1(UserPhotoTextSetFragment fragment) {
		this.this$0 = fragment;
	}

	@Override
	public void onClickEffective(View view) {
		ToggleButton toggle = UserPhotoTextSetFragment.access$000(this$0);
		toggle.toggle();
		// Nothing is sent here; the pending status waits for the save button and decides whether a
		// price is checked.
		UserPhotoTextSetFragment.access$102(this$0, toggle.isToggleOn() ? UserEnums.DcbStatus.NORMAL.getStatus()
				: UserEnums.DcbStatus.PAUSE.getStatus());
		UserPhotoTextSetFragment.access$200(this$0, toggle.isToggleOn());
	}
}
