package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Network callback for this screen. It holds the activity, so it keeps the activity alive until
 * the request finishes.
 */
class PrescriptionUsageRequestListener implements IHttpRequestListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6030, 6031, 6032});
    }

    PrescriptionUsageRequestListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onSuccess(Object data, List list, String extInfo);

    /**
     * Chosen only when the compile-time argument types are String and List. A call made through
     * the interface with Object arguments runs the overload above.
     */
    public native void onSuccess(String data, List<String> list, String extInfo);

    @Override
    public native void onFail(String returnCode, String exception);
}
