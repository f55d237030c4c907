package com.wellebex.bridge.listener;

/**
 * 选项对话框的选择回调：选中项的文字和序号
 */
public interface IDialogSelectListener {
    void onItemSelect(String selectValue, int position);
}
