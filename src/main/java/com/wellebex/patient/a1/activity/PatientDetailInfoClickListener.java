/*
 * Retry for the detail request: a click on the fail view calls getPatDetailHttp again, which shows
 * progress and sends a fresh request with a new listener.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PatientDetailInfoClickListener extends OnClickEffectiveListener {
	final PatientDetailInfoRequestListener requestListener;

	static {
		fixHelper.fixfunc(new int[]{6957, 1});
	}

	PatientDetailInfoClickListener(PatientDetailInfoRequestListener requestListener) {
		super();
		this.requestListener = requestListener;
	}

	@Override
	public void onClickEffective(View v) {
		requestListener.activity.getPatDetailHttp();
	}
}
