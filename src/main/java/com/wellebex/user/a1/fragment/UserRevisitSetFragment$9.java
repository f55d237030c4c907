/*
 * Price listener for one package card. It writes the price text, or JSON null when the text is
 * empty, into that card's JSON object. That is the same instance kept in revisitSetList and saved,
 * and the listener then marks the page modified.
 */
package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.edittext.CustomEditText;

import org.json.JSONObject;

class UserRevisitSetFragment$9 implements CustomEditText.AfterTextChangedListener {
	final UserRevisitSetFragment this$0;
	final JSONObject val$jsonObject;
	
	static {
		fixHelper.fixfunc(new int[]{12115, 1});
	}
	
	UserRevisitSetFragment$9(UserRevisitSetFragment this$0, JSONObject jsonObject) {
		this.this$0 = this$0;
		val$jsonObject = jsonObject;
	}
	
	@Override
	public void onTextChanged(String inputText) {
		UserRevisitSetFragment.access$800(this$0, val$jsonObject, "revisitPrice",
				inputText == null || inputText.isEmpty() ? null : inputText);
		UserRevisitSetFragment.access$602(this$0, true);
	}
}
