/*
 * Click handler for the finish button; it closes the host activity at once, without waiting for
 * the delayed close task.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

 class UserHandleSuccessFragment$2 extends OnClickEffectiveListener
{
	final  UserHandleSuccessFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3201, 1});
	}

	UserHandleSuccessFragment$2(UserHandleSuccessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClickEffective(View view) {
		fragment.finishActivity();
	}
}
