/*
 * Callback a selection dialog calls with the chosen item's text and index.
 */
package com.wellebex.bridge.listener;

/**
 * 选择对话框的选中回调：item 为选中项的文字，position 为其下标
 */
public interface IDialogSelectListener {
	void onItemSelect(String item, int position);
}
