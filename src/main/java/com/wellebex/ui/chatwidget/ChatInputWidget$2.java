/*
 * Watches edits to the chat input and swaps the send and more buttons: the send button shows and
 * is enabled once the trimmed text is non-empty, otherwise the more button returns. Only
 * afterTextChanged does any work.
 */
package com.wellebex.ui.chatwidget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ali.fixHelper;

/**
 * 显示短语或者自动提醒
 */
class ChatInputWidget$2 implements TextWatcher {
	/**
	 * Android calls beforeTextChanged, then onTextChanged, then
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
	public void afterTextChanged(Editable editable) {
		// 有文字时显示发送按钮，否则显示更多按钮
		boolean hasText = editable.toString().trim().length() > 0;
		// Trimmed length decides, so text of only spaces such as "   " counts as empty and keeps
		// send hidden.
		ChatInputWidget.access$900(this$0).setVisibility(hasText ? View.VISIBLE : View.GONE);
		ChatInputWidget.access$800(this$0).setVisibility(hasText ? View.GONE : View.VISIBLE);
		// setSendBackground treats 1 as enabled and 0 as disabled.
		this$0.setSendBackground(hasText ? 1 : 0);
	}

	@Override
	public void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text,
			int start, int before, int count) {
	}
}
