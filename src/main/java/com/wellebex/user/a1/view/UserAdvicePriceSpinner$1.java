/*
 * Click listener that keeps a reference to its UserAdvicePriceSpinner; when the class is
 * initialized, its static block passes an int array to fixHelper.fixfunc, and onClickEffective is
 * declared native with no Java body.
 */
package com.wellebex.user.a1.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserAdvicePriceSpinner$1 extends OnClickEffectiveListener {
	final UserAdvicePriceSpinner spinner;

	static {
		fixHelper.fixfunc(new int[]{1200, 1});
	}

	UserAdvicePriceSpinner$1(UserAdvicePriceSpinner spinner) {
		super();
		this.spinner = spinner;
	}

	@Override
	public native void onClickEffective(View view);
}
