package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * type is fixed when the dialog is built. One instance serves only the confirm action it was
 * created for.
 */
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
	public native void onPositive(MaterialDialog dialog);

	@Override
	public native void onNegative(MaterialDialog dialog);
}
