/*
 * Forwards a toggle click to access$100, which sets the status to send and starts the save
 * request.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;

import com.ali.fixHelper;

 class UserGreatPatSetFragment$2 implements View.OnClickListener
{
	final  UserGreatPatSetFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{8880, 1});
	}

	UserGreatPatSetFragment$2(UserGreatPatSetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		UserGreatPatSetFragment.access$100(fragment);
	}
	
}
