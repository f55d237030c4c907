package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Listener for a request answered with a Boolean. The result is boxed, and unboxing a null value
 * would throw.
 */
class DoctorTriageActivity$8 implements IHttpRequestListener<Boolean> {
    static {
        fixHelper.fixfunc(new int[]{9630, 9631, 9632});
    }

    public native void onSuccess(Boolean result, List<Boolean> resultList, String message);

    @Override
    public native void onFail(String errorCode, String errorMsg);

    DoctorTriageActivity$8(DoctorTriageActivity activity) {
        this.activity = activity;
    }

    final DoctorTriageActivity activity;
}
