/*
 * Records the year wheel's new item text in the date dialog, then rebuilds the month wheel and the
 * day wheel, in that order.
 */
package com.wellebex.bridge.dialog;

import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;

class DateDialogWheelListenerOne implements OnWheelChangedListener {
	final DateDialog dialog;

	DateDialogWheelListenerOne(DateDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		dialog.selectedYear = wheel.getViewAdapter().getItemText(newValue).toString();
		dialog.updateMonths();
		// Runs after updateMonths so that updateDays reads the month wheel position of the rebuilt
		// list.
		dialog.updateDays();
	}

}
