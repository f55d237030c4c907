package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.tag.TagVoRes;

import java.util.List;

/**
 * Listener for a request with a TagVoRes payload. Only the Object form overrides the interface, so
 * the typed overload is not what the library calls.
 */
class PatientTagDetailActivity$5 implements IHttpRequestListener {
    final PatientTagDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{4655, 4656, 4657});
    }

    PatientTagDetailActivity$5(final PatientTagDetailActivity patientTagDetailActivity) {
        this.this$0 = patientTagDetailActivity;
    }

    @Override
    public native void onFail(final String code, final String msg);

    public native void onSuccess(final TagVoRes tagVoRes, final List<TagVoRes> list, final String message);

    @Override
    public native void onSuccess(final Object data, final List list, final String message);
}
