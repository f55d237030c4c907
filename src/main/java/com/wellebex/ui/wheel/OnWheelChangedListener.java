/*
 * Callback with the previous and the new index whenever the wheel's current item changes.
 */
package com.wellebex.ui.wheel;

/**
 * 滚轮当前项改变时的回调
 */
public interface OnWheelChangedListener {
	void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
