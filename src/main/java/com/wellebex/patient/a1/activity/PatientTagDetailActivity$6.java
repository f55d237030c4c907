package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.tag.TagVoRes;

import java.util.List;

/**
 * Same shape as the listener above: the Object form of onSuccess is the override, and the TagVoRes
 * form is a plain overload.
 */
class PatientTagDetailActivity$6 implements IHttpRequestListener {
    final PatientTagDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{4687, 4688, 4689});
    }

    PatientTagDetailActivity$6(final PatientTagDetailActivity patientTagDetailActivity) {
        this.this$0 = patientTagDetailActivity;
    }

    @Override
    public native void onFail(final String code, final String msg);

    public native void onSuccess(final TagVoRes tagVoRes, final List<TagVoRes> list, final String message);

    @Override
    public native void onSuccess(final Object data, final List list, final String message);
}
