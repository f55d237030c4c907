package com.wellebex.patient.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Holds the activity strongly for as long as this listener is referenced. onClickEffective is
 * handled here.
 */
class PatientDetailClickListenerFour extends OnClickEffectiveListener {
	final PatientDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1045, 1});
	}

	PatientDetailClickListenerFour(PatientDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClickEffective(View v) {
		activity.finish();
	}
}
