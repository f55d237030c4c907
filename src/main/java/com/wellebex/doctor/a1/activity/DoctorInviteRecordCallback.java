/*
 * Turns the invite-record response into a view state on the activity. Data shows the counts and
 * null data shows the empty view. A failure shows the fail view and makes it tappable so the
 * request can be retried.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocInviteRecordRes;

import java.util.List;

class DoctorInviteRecordCallback implements IHttpRequestListener {

    static {
        fixHelper.fixfunc(new int[]{266, 267, 268});
    }

    DoctorInviteRecordCallback(DoctorInviteRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res, List obj, String message) {
        // The untyped callback casts into the typed overload. A response of another type would
        // throw ClassCastException here.
        onSuccess((DocInviteRecordRes) res, (List<DocInviteRecordRes>) obj, message);
    }

    public void onSuccess(DocInviteRecordRes data, List<DocInviteRecordRes> list, String msg) {
        activity.endProgress();
        if (data == null) {
            activity.setViewByStatus(DoctorInviteRecordActivity.EMPTY_VIEW);
        } else {
            activity.showInviteRecord(data);
        }
    }

    
	@Override
	public void onFail(String errorCode, String errorMsg) {
		activity.endProgress();
		// setViewByStatus can return null; only a non-null fail view gets the retry listener.
		View failView = activity.setViewByStatus(DoctorInviteRecordActivity.FAIL_VIEW);
		if (failView != null) {
			failView.setOnClickListener(new InviteRecordClickListener(this));
		}
	}

	/**
	 * Package-visible so InviteRecordClickListener can reach the activity through this callback.
	 */
	final DoctorInviteRecordActivity activity;
}
