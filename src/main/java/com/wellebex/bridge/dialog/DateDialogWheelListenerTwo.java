/*
 * Records the month wheel's new item text in selectedMonth, then rebuilds the day list, because
 * day bounds depend on the month.
 */
package com.wellebex.bridge.dialog;

import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;

class DateDialogWheelListenerTwo implements OnWheelChangedListener {
	final DateDialog dialog;

	DateDialogWheelListenerTwo(DateDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		dialog.selectedMonth = wheel.getViewAdapter().getItemText(newValue).toString();
		dialog.updateDays();
	}

}
