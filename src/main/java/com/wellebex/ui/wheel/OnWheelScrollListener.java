/*
 * Callbacks marking the start of a wheel drag and its end after snapping.
 */
package com.wellebex.ui.wheel;

/**
 * 滚轮开始/结束滚动的回调
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(AbstractWheel wheel);

	void onScrollingFinished(AbstractWheel wheel);
}
