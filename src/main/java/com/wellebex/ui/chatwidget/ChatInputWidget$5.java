package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * Click listener bound to the owning widget; as in the other listener classes, its click handling
 * is native.
 */
class ChatInputWidget$5 extends OnClickEffectiveListener {
	final ChatInputWidget this$0;

	static {
		fixHelper.fixfunc(new int[]{4598, 1});
	}

	ChatInputWidget$5(ChatInputWidget chatInputWidget) {
		super();
		this.this$0 = chatInputWidget;
	}

	@Override
	public native void onClickEffective(View view);
}
