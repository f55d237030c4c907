/*
 * Copies the custom price text into the custom JSON object and marks the page modified. Empty or
 * null text becomes JSON null, which validation reads as price 0.
 */
package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.edittext.CustomEditText;

class UserRevisitSetFragment$3 implements CustomEditText.AfterTextChangedListener {
	final UserRevisitSetFragment this$0;
	
	static {
		fixHelper.fixfunc(new int[]{12116, 1});
	}
	
	UserRevisitSetFragment$3(UserRevisitSetFragment this$0) {
		this.this$0 = this$0;
	}
	
	@Override
	public void onTextChanged(String inputText) {
		// The object is fetched through the accessor on every change because setCustomCardData
		// replaces it on each load.
		UserRevisitSetFragment.access$800(this$0, UserRevisitSetFragment.access$700(this$0), "revisitPrice",
				inputText == null || inputText.isEmpty() ? null : inputText);
		UserRevisitSetFragment.access$602(this$0, true);
	}
}
