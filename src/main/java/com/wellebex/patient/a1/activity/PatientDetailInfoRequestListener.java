/*
 * Turns the detail answer into the page state. Progress always ends first; a null answer shows the
 * empty view, and any other answer shows the success view before setPatInfo fills it. A failure
 * shows the fail view and makes it a retry button.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatDetailRes;

import java.util.List;

class PatientDetailInfoRequestListener implements IHttpRequestListener<PatDetailRes> {
	final PatientDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{653, 654, 655});
	}

	PatientDetailInfoRequestListener(PatientDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(PatDetailRes entity, List<PatDetailRes> list, String message) {
		activity.endProgress();
		if (entity == null) {
			activity.setViewByStatus(PatientDetailActivity.EMPTY_VIEW);
			return;
		}
		activity.setViewByStatus(PatientDetailActivity.SUCCESS_VIEW);
		activity.setPatInfo(entity);
	}

	@Override
	public void onFail(String errorId, String message) {
		activity.endProgress();
		// setViewByStatus returns the view it shows, and that view takes the retry listener.
		activity.setViewByStatus(PatientDetailActivity.FAIL_VIEW).setOnClickListener(new PatientDetailInfoClickListener(this));
	}

}
