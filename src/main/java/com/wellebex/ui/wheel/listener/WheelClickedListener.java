/*
 * Click listener that makes a tapped row the wheel's current item through setCurrentItem, which
 * also notifies the change listeners.
 */
package com.wellebex.ui.wheel.listener;

import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelClickedListener;
import com.wellebex.ui.wheel.WheelVerticalView;

/**
 * 点击滚轮上的某一项时，把该项滚动为当前项
 */
public class WheelClickedListener implements OnWheelClickedListener {

	public WheelClickedListener() {
	}

	@Override
	public void onItemClicked(AbstractWheel wheel, int itemIndex) {
		// Tapping the row that is already current does nothing.
		if (itemIndex != wheel.getCurrentItem()) {
			wheel.setCurrentItem(itemIndex, true);
		}
	}

	/**
	 * 点击滚轮的当前项（中间一行）
	 */
	public void onWheelItemClicked(WheelVerticalView wheel) {
		// Passes the current index, so this call never changes the wheel.
		onItemClicked(wheel, wheel.getCurrentItem());
	}
}
