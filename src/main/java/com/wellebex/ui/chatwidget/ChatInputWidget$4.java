/*
 * Handles taps on the more button: closes the panel back to the keyboard when it already shows
 * functions, otherwise switches it to the function grid and fades it in if hidden.
 */
package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.enums.ChatPanelTypeEnum;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * 弹出更多展示项目：功能界面，快捷短语，语音输入
 */
class ChatInputWidget$4 extends OnClickEffectiveListener {
	final ChatInputWidget this$0;

	static {
		fixHelper.fixfunc(new int[]{4606, 1});
	}

	ChatInputWidget$4(ChatInputWidget chatInputWidget) {
		super();
		this.this$0 = chatInputWidget;
	}

	@Override
	public void onClickEffective(View view) {
		// 功能面板已打开：收起并切回键盘；否则打开功能面板
		if (ChatInputWidget.access$1100(this$0)
				&& ChatInputWidget.access$600(this$0) == ChatPanelTypeEnum.Function) {
			// The type is already Function here, so no height change is needed before fading out.
			ChatInputWidget.access$500(this$0, ChatInputWidget.access$400(this$0), false);
			ChatInputWidget.access$700(this$0);
		} else {
			ChatInputWidget.access$000(this$0).clearFocus();
			ChatInputWidget.access$300(this$0, ChatPanelTypeEnum.Function);
			// If another panel type was open, only its contents and height change and no fade
			// starts.
			if (!ChatInputWidget.access$1100(this$0)) {
				ChatInputWidget.access$500(this$0, ChatInputWidget.access$400(this$0), true);
			}
		}
	}
}
