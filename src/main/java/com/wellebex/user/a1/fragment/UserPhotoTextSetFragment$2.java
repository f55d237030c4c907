/*
 * Price box input filter that checks the text as it would read after the edit and rejects the
 * whole edit on a mismatch.
 */
package com.wellebex.user.a1.fragment;

import android.text.InputFilter;
import android.text.Spanned;

import com.ali.fixHelper;

class UserPhotoTextSetFragment$2 implements InputFilter {
	final UserPhotoTextSetFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2504, 1});
	}

	UserPhotoTextSetFragment$2(UserPhotoTextSetFragment fragment) {
		this.this$0 = fragment;
	}

	@Override
	public CharSequence filter(CharSequence source, int start,
			int end, Spanned dest, int dstart, int dend) {
		// 只收数字和一个小数点，小数点后最多两位
		String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
				+ dest.subSequence(dend, dest.length());
		// Returning null keeps the edit and "" drops it. "12.3" plus "4" gives "12.34" and passes;
		// a further "5" gives "12.345" and is refused; a lone "." passes.
		return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
	}
}
