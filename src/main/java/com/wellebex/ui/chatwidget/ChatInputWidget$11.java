/*
 * Taps on the phrase panel's blank area fade the more panel out and bring the soft keyboard back
 * to the input field.
 */
package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * 点击面板内容的空白位置，显示键盘
 */
class ChatInputWidget$11 extends OnClickEffectiveListener {
	final ChatInputWidget this$0;

	static {
		fixHelper.fixfunc(new int[]{6815, 1});
	}

	ChatInputWidget$11(ChatInputWidget chatInputWidget) {
		super();
		this.this$0 = chatInputWidget;
	}

	@Override
	public void onClickEffective(View view) {
		// Fading out first clears moreLayoutShow at once, so the focus change raised by
		// showKeyboard does not start a second fade-out.
		ChatInputWidget.access$500(this$0, ChatInputWidget.access$400(this$0), false);
		ChatInputWidget.access$700(this$0);
	}
}
