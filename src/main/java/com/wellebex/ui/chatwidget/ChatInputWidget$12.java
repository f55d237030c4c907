/*
 * Click handler that asks the owning ChatInputWidget to load the phrase list through
 * getPhraseRequest.
 */
package com.wellebex.ui.chatwidget;

import android.view.View;

import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * 快捷短语按钮：取医生的常用语，在短语面板中列出
 */
class ChatInputWidget$12 extends OnClickEffectiveListener {
	final ChatInputWidget this$0;

	ChatInputWidget$12(ChatInputWidget chatInputWidget) {
		super();
		this.this$0 = chatInputWidget;
	}

	@Override
	public void onClickEffective(View view) {
		this$0.getPhraseRequest();
	}
}
