package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocInviteRecordRes;

import java.util.List;

/**
 * HTTP listener for the invite record request. It holds the activity it reports to.
 */
class DoctorInviteRecordCallback implements IHttpRequestListener {

    static {
        fixHelper.fixfunc(new int[]{266, 267, 268});
    }

    DoctorInviteRecordCallback(DoctorInviteRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onSuccess(Object res, List obj, String s);

    /**
     * Typed overload beside the raw onSuccess. The raw one is the interface method; this one
     * overrides nothing.
     */
    native public void onSuccess(DocInviteRecordRes data, List<DocInviteRecordRes> list, String msg);

    
	@Override
	native public void onFail(String rightNo, String errorMsg);

	private final DoctorInviteRecordActivity activity;
}
