/*
 * Button callback for the fragment's confirm dialog. With doubleKey false (the single-button
 * notice after a failed check), both handlers do nothing. With doubleKey true, the negative button
 * finishes the activity unsaved, and the positive one reruns both checks and saves while staying
 * on the page.
 */
package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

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
	public void onNegative(MaterialDialog dialog) {
		if (val$doubleKey) {
			UserRevisitSetFragment.access$2100(this$0).finish();
		}
	}
	
	@Override
	public void onPositive(MaterialDialog dialog) {
		if (val$doubleKey) {
			if (UserRevisitSetFragment.access$1100(this$0) && UserRevisitSetFragment.access$1200(this$0)) {
				UserRevisitSetFragment.access$300(this$0);
			}
		}
	}
}
