package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Listener for a request typed to String. A successful reply delivers both a single result and a
 * resultList.
 */
class DoctorTriageActivity$2 implements IHttpRequestListener<String> {
    static {
        fixHelper.fixfunc(new int[]{9536, 9537, 9538});
    }

    public native void onSuccess(String result, List<String> resultList, String message);

    @Override
    public native void onFail(String errorCode, String errorMsg);

    DoctorTriageActivity$2(DoctorTriageActivity activity) {
        this.activity = activity;
    }

    final DoctorTriageActivity activity;
}
