/*
 * Handles taps on the audio/keyboard toggle button, switching the shared more panel between the
 * voice recorder and typing. It reads the widget's moreLayoutShow and chatPanelType through the
 * static accessors and drives changes through setViewAnimator, setChatPanelType and showKeyboard.
 */
package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.enums.ChatPanelTypeEnum;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * 语音按钮
 */
class ChatInputWidget$1 extends OnClickEffectiveListener {
	final ChatInputWidget this$0;

	static {
		fixHelper.fixfunc(new int[]{4686, 1});
	}

	ChatInputWidget$1(ChatInputWidget chatInputWidget) {
		super();
		this.this$0 = chatInputWidget;
	}

	@Override
	public void onClickEffective(View view) {
		// 语音面板已打开：切回键盘输入；否则打开语音面板
		if (ChatInputWidget.access$1100(this$0)
				&& ChatInputWidget.access$600(this$0) == ChatPanelTypeEnum.Audio) {
			ChatInputWidget.access$500(this$0, ChatInputWidget.access$400(this$0), false);
			// Switching back to Function restores the function panel height and the audio icon on
			// the toggle, so the next tap here takes the else branch.
			ChatInputWidget.access$300(this$0, ChatPanelTypeEnum.Function);
			ChatInputWidget.access$700(this$0);
		} else {
			ChatInputWidget.access$000(this$0).clearFocus();
			ChatInputWidget.access$300(this$0, ChatPanelTypeEnum.Audio);
			// The panel only fades in when hidden; an open Function or Phrase panel just swaps its
			// contents and height in place.
			if (!ChatInputWidget.access$1100(this$0)) {
				ChatInputWidget.access$500(this$0, ChatInputWidget.access$400(this$0), true);
			}
		}
	}
}
