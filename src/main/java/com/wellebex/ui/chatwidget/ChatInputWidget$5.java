package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * Click listener bound to the owning widget; as in the other listener classes, it handles
 * the click.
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
	public void onClickEffective(View view) {
		// 发送按钮：文字非空时交给监听者，然后清空输入框
		String msg = ChatInputWidget.access$000(this$0).getText().toString();
		if (msg.trim().length() == 0) {
			return;
		}
		OnChatOperationListener listener = ChatInputWidget.access$1200(this$0);
		if (listener != null) {
			listener.onChatSendMessage(msg);
		}
		ChatInputWidget.access$200(this$0);
	}
}
