/*
 * Toolbar save listener that hands the tap to access$1700, which checks the price when the service
 * is on and then sends the save request.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserPhotoTextSetFragment$4 extends OnClickEffectiveListener {
	final UserPhotoTextSetFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2520, 1});
	}

	UserPhotoTextSetFragment$4(UserPhotoTextSetFragment fragment) {
		this.this$0 = fragment;
	}

	@Override
	public void onClickEffective(View view) {
		UserPhotoTextSetFragment.access$1700(this$0);
	}
	
}
