package com.wellebex.ui.chatwidget;

import android.view.View;

import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * 点击一条快捷短语
 */
class ChatInputWidget$10 extends OnClickEffectiveListener {
	final ChatInputWidget this$0;
	final String val$phrase;

	ChatInputWidget$10(ChatInputWidget chatInputWidget, String phrase) {
		super();
		this.this$0 = chatInputWidget;
		this.val$phrase = phrase;
	}

	@Override
	public void onClickEffective(View view) {
		OnChatOperationListener listener = ChatInputWidget.access$1200(this$0);
		// a phrase the doctor does not have yet (the typed text) is kept as a common phrase too
		boolean typed = !ChatInputWidget.access$2500(this$0).contains(val$phrase);
		if (listener != null) {
			listener.onChatPhraseSelect(typed, val$phrase);
		}
		if (typed) {
			ChatInputWidget.access$200(this$0);
		}
		ChatInputWidget.access$500(this$0, ChatInputWidget.access$400(this$0), false);
	}
}
