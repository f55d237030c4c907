package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * The reply is a Boolean. PatientDetailIMAccountRequestListener takes this class, not the Two
 * variant, as its parent.
 */
class PatientDetailBoolRequestListener implements IHttpRequestListener<Boolean> {
	final PatientDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{600, 601, 602});
	}

	PatientDetailBoolRequestListener(PatientDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void onSuccess(Boolean entity, List<Boolean> entities, String traceId);

	@Override
	public native void onFail(String errorId, String message);
}
