package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * 弹出更多展示项目：功能界面，快捷短语，语音输入
 */
class ChatInputWidget$4 extends OnClickEffectiveListener {
	/**
	 * The owning widget. The panel shown in the more area depends on the widget's state, read
	 * through its accessors.
	 */
	final ChatInputWidget this$0;

	static {
		fixHelper.fixfunc(new int[]{4606, 1});
	}

	ChatInputWidget$4(ChatInputWidget chatInputWidget) {
		super();
		this.this$0 = chatInputWidget;
	}

	@Override
	public native void onClickEffective(View view);
}
