/*
 * Stores the custom count as an Integer in the custom JSON object and marks the page modified.
 */
package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.edittext.CustomEditText;

class UserRevisitSetFragment$4 implements CustomEditText.AfterTextChangedListener {
	final UserRevisitSetFragment this$0;
	
	static {
		fixHelper.fixfunc(new int[]{12216, 1});
	}
	
	UserRevisitSetFragment$4(UserRevisitSetFragment this$0) {
		this.this$0 = this$0;
	}
	
	@Override
	public void onTextChanged(String inputText) {
		Integer times = null;
		try {
			// For empty or null text, Integer.valueOf throws NumberFormatException, so the count
			// becomes JSON null. The field's filter allows at most five digits, so parsing never
			// exceeds int.
			times = Integer.valueOf(inputText);
		} catch (NumberFormatException e) {
			times = null;
		}
		UserRevisitSetFragment.access$800(this$0, UserRevisitSetFragment.access$700(this$0), "revisitTimes", times);
		UserRevisitSetFragment.access$602(this$0, true);
	}
}
