package com.wellebex.patient.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Holds the activity strongly, so any view that keeps this listener also keeps the activity.
 */
class PatientNewTagGroupClickListener extends OnClickEffectiveListener {
	final PatientNewTagGroupActivity activity;

	static {
		fixHelper.fixfunc(new int[]{8179, 1});
	}

	PatientNewTagGroupClickListener(PatientNewTagGroupActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public native void onClickEffective(View v);


}
