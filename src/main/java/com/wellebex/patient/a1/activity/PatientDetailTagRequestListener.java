/*
 * Puts a fresh tag list on the detail screen after the tag editor returns. The list argument is
 * used, not the single entity, and a null list shows the no-label text. A failure only shows the
 * message and keeps the old labels.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.tag.TagVoRes;

import java.util.List;

class PatientDetailTagRequestListener implements IHttpRequestListener<TagVoRes> {
	final PatientDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{12037, 12038, 12039});
	}

	PatientDetailTagRequestListener(PatientDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(TagVoRes entity, List<TagVoRes> entities, String message) {
		activity.setPatLabel(entities);
	}

	@Override
	public void onFail(String errorId, String message) {
		activity.showToast(message);
	}
}
