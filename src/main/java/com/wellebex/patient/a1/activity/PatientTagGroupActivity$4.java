package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.tag.TagVoListRes;

import java.util.List;

/**
 * Each request keeps its own isRefresh, so a late reply is handled with the flag it was sent with,
 * not whatever a newer request used. Only the Object form of onSuccess overrides the interface.
 */
class PatientTagGroupActivity$4 implements IHttpRequestListener {
    final PatientTagGroupActivity this$0;
    final boolean val$isRefresh;

    static {
        fixHelper.fixfunc(new int[]{11061, 11062, 11063});
    }

    PatientTagGroupActivity$4(final PatientTagGroupActivity patientTagGroupActivity, final boolean isRefresh) {
        this.this$0 = patientTagGroupActivity;
        this.val$isRefresh = isRefresh;
    }

    @Override
    public native void onFail(final String code, final String msg);

    public native void onSuccess(final TagVoListRes tagVoListRes, final List<TagVoListRes> list, final String message);

    @Override
    public native void onSuccess(final Object data, final List list, final String message);
}
