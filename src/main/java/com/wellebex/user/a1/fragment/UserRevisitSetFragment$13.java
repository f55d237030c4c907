package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Dialog button callback; doubleKey is fixed per dialog, so onPositive and onNegative see the same
 * value.
 */
class UserRevisitSetFragment$13 extends MaterialDialog.ButtonCallback {
	final UserRevisitSetFragment this$0;
	final boolean val$doubleKey;
	
	static {
		fixHelper.fixfunc(new int[]{2596, 2597});
	}
	
	UserRevisitSetFragment$13(UserRevisitSetFragment this$0, boolean doubleKey) {
		this.this$0 = this$0;
		val$doubleKey = doubleKey;
	}
	
	@Override
	public native void onNegative(MaterialDialog dialog);
	
	@Override
	public native void onPositive(MaterialDialog dialog);
}
