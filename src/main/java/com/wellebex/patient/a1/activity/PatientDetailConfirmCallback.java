/*
 * Acts on the doctor's confirmation: type 1 starts the delete request and type 2 the add request,
 * matching DELETE_FRIEND and ADD_FRIEND in the activity; any other type does nothing.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PatientDetailConfirmCallback extends MaterialDialog.ButtonCallback {
	final PatientDetailActivity activity;
	final int type;

	static {
		fixHelper.fixfunc(new int[]{12081, 12082});
	}

	PatientDetailConfirmCallback(PatientDetailActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		if (type == 1) {
			activity.getDeletePatHttp();
		} else if (type == 2) {
			activity.getAddPatHttp();
		}
	}

	@Override
	public void onNegative(MaterialDialog dialog) {
		dialog.dismiss();
	}
}
