/*
 * Reports the add request started by getAddPatHttp: a fixed sent message on success, the server's
 * message on failure. relationId is not changed here, so the button keeps offering add.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class PatientDetailBoolRequestListenerTwo implements IHttpRequestListener<Boolean> {
	final PatientDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{577, 578, 579});
	}

	PatientDetailBoolRequestListenerTwo(PatientDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Boolean entity, List<Boolean> entities, String message) {
		activity.showToast(com.wellebex.R.string.pat_detail_add_sent);
	}

	@Override
	public void onFail(String errorId, String message) {
		activity.showToast(message);
	}
}
