/*
 * Forwards focus changes of the chat input to keyboardFocusChange, which fades out an open more
 * panel on gaining focus and refreshes the send button either way.
 */
package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;

/**
 * 点击编辑框时隐藏更多按钮以及隐藏语音界面
 */
class ChatInputWidget$3 implements View.OnFocusChangeListener {
	final ChatInputWidget this$0;

	static {
		fixHelper.fixfunc(new int[]{4645, 1});
	}

	ChatInputWidget$3(ChatInputWidget chatInputWidget) {
		this.this$0 = chatInputWidget;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		ChatInputWidget.access$1000(this$0, hasFocus);
	}
}
