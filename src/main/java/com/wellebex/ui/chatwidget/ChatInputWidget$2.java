package com.wellebex.ui.chatwidget;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * 显示短语或者自动提醒
 */
class ChatInputWidget$2 implements TextWatcher {
	/**
	 * All three callbacks are native. Android calls beforeTextChanged, then onTextChanged, then
	 * afterTextChanged for each edit.
	 */
	final ChatInputWidget this$0;

	static {
		fixHelper.fixfunc(new int[]{4648, 4649, 4650});
	}

	ChatInputWidget$2(ChatInputWidget chatInputWidget) {
		this.this$0 = chatInputWidget;
	}

	@Override
	public native void afterTextChanged(Editable editable);

	@Override
	public native void beforeTextChanged(CharSequence text,
			int start, int count, int after);

	@Override
	public native void onTextChanged(CharSequence text,
			int start, int before, int count);
}
