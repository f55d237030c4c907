package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;

import java.util.List;

class PatientReadmeActivity$3 implements IHttpRequestTimeListener {
    final PatientReadmeActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2593, 2594, 2595});
    }

    PatientReadmeActivity$3(PatientReadmeActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public native void onFail(String code, String msg);

    /**
     * Handles the typed detail result. The activity stores such data through access$202 and reads
     * it back through access$200. The Object overload below casts and forwards to this method.
     */
    public native void onSuccess(ConsulationDetailRes data, List<ConsulationDetailRes> dataList, String msg, String currentTime, String tag);
    // bridge method
    @Override
    public native void onSuccess(Object data, List dataList, String msg, String currentTime, String tag);

}
