/*
 * Copies each text change in the price box into consPirce, so the save uses what was typed; the
 * spinner is not updated from here.
 */
package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.edittext.CustomEditText;

class UserPhotoTextSetFragment$3 implements CustomEditText.AfterTextChangedListener {
	final UserPhotoTextSetFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2490, 1});
	}

	UserPhotoTextSetFragment$3(UserPhotoTextSetFragment fragment) {
		this.this$0 = fragment;
	}

	@Override
	public void onTextChanged(String value) {
		UserPhotoTextSetFragment.access$302(this$0, value);
	}
}
