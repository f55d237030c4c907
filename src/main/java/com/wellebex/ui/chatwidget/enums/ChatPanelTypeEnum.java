/*
 * Which panel the chat input's extra area shows: functions, audio or phrases.
 */
package com.wellebex.ui.chatwidget.enums;

/**
 * 聊天输入控件“更多”区域展示的面板：功能、语音输入、快捷短语
 */
public enum ChatPanelTypeEnum {
	Function, Audio, Phrase
}
