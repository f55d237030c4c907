/*
 * Records the day wheel's new item text in the date dialog's selectedDay. Nothing else depends on
 * the day, so no wheel is rebuilt.
 */
package com.wellebex.bridge.dialog;

import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;

class DateDialogWheelListenerThree implements OnWheelChangedListener {
	final DateDialog dialog;

	DateDialogWheelListenerThree(DateDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		dialog.selectedDay = wheel.getViewAdapter().getItemText(newValue).toString();
	}
}
