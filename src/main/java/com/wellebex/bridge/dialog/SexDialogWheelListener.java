/*
 * Copies the sex wheel's new item text into SexDialog.selectedSex, which the dialog's buttons
 * later report.
 */
package com.wellebex.bridge.dialog;

import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;

class SexDialogWheelListener implements OnWheelChangedListener {
	final SexDialog dialog;

	SexDialogWheelListener(SexDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		dialog.selectedSex = wheel.getViewAdapter().getItemText(newValue)
				.toString();
	}

}
