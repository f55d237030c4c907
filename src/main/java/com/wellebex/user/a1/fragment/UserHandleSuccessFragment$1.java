/*
 * A delayed task posted by UserHandleSuccessFragment; it closes the host activity through
 * finishActivity.
 */
package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;

 class UserHandleSuccessFragment$1 implements Runnable
{
	final  UserHandleSuccessFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3167, 1});
	}

	UserHandleSuccessFragment$1(UserHandleSuccessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.finishActivity();
	}
}
