/*
 * Keeps CommonSingleDialog.selectItem in step with its wheel by looking up each new index in the
 * dialog's dataList.
 */
package com.wellebex.bridge.dialog;

import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;

class CommonSingleDialogWheelListener implements OnWheelChangedListener {
	final CommonSingleDialog dialog;

	CommonSingleDialogWheelListener(CommonSingleDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		dialog.selectItem = dialog.dataList.get(newValue);
	}
}
