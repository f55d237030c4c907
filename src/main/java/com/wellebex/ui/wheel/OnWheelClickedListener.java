/*
 * Callback giving the wheel and the row index a tap landed on.
 */
package com.wellebex.ui.wheel;

/**
 * 点击滚轮某一项时的回调，itemIndex 为被点击项的下标
 */
public interface OnWheelClickedListener {
	void onItemClicked(AbstractWheel wheel, int itemIndex);
}
