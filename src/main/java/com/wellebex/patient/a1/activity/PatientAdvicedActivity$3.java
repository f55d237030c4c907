package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;

import java.util.List;

class PatientAdvicedActivity$3  implements IHttpRequestListener {

    /**
     * Outer activity; the pending request keeps it reachable until a response or failure arrives.
     */
    final PatientAdvicedActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7592, 7593, 7594});
    }

    PatientAdvicedActivity$3(PatientAdvicedActivity activity) {
        this.this$0 = activity;
    }

    /**
     * Typed overload; only the Object version below overrides the raw interface, so this runs only
     * when forwarded.
     */
    public native void onSuccess(ConsulationDetailRes detail, List<ConsulationDetailRes> dataList, String message);

    @Override
    public native void onSuccess(Object detail, List dataList, String message);

    @Override
    public native void onFail(String errorNo, String errorInfo);
}
