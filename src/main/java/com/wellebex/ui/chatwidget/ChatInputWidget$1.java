package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * 语音按钮
 */
class ChatInputWidget$1 extends OnClickEffectiveListener {
	/**
	 * The owning widget. This class reaches the widget's private fields and methods through its
	 * static accessors.
	 */
	final ChatInputWidget this$0;

	static {
		fixHelper.fixfunc(new int[]{4686, 1});
	}

	ChatInputWidget$1(ChatInputWidget chatInputWidget) {
		super();
		this.this$0 = chatInputWidget;
	}

	@Override
	public native void onClickEffective(View view);
}
