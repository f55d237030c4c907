/*
 * Limits a field to at most five digits by testing the whole text the edit would produce.
 * Returning null keeps the edit, and returning "" drops the typed characters.
 */
package com.wellebex.user.a1.fragment;

import android.text.InputFilter;
import android.text.Spanned;

import com.ali.fixHelper;

class UserRevisitSetFragment$10 implements InputFilter {
	final UserRevisitSetFragment this$0;
	
	static {
		fixHelper.fixfunc(new int[]{2722, 1});
	}
	
	UserRevisitSetFragment$10(UserRevisitSetFragment this$0) {
		this.this$0 = this$0;
	}
	
	@Override
	public CharSequence filter(
		CharSequence source,
		int start,
		int end,
		Spanned dest,
		int dstart,
		int dend) {
		// Example: dest "1234" with "56" typed at the end gives "123456", which has six digits, so
		// the insert is dropped.
		String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
				+ dest.subSequence(dend, dest.length());
		return result.matches("\\d{0,5}") ? null : "";
	}
}
