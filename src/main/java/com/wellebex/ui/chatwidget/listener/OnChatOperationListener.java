package com.wellebex.ui.chatwidget.listener;

import android.view.View;

import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

/**
 * 聊天输入控件的操作回调：发送文字、选择功能项、录音开始/结束、选择快捷短语
 */
public interface OnChatOperationListener {
	/** 点击发送，msg 为输入框中的文字（非空） */
	void onChatSendMessage(String msg);

	/** 点击功能面板中的一项，view 为该项的视图 */
	void onChatFunctionSelect(View view, ChatFunctionRes chatFunctionRes);

	/** 按下录音按钮，请求开始录音 */
	void onChatRequestAudio();

	/** 松开录音按钮，duration 为录音时长（毫秒），取消发送时为 0 */
	void onChatAudioEnd(long duration);

	/** 选择快捷短语，saveInCommon 表示是否同时保存为常用语 */
	void onChatPhraseSelect(boolean saveInCommon, String phrase);
}
