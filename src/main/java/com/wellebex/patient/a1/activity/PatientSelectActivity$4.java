package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatStoredListRes;

import java.util.List;

class PatientSelectActivity$4 implements IHttpRequestListener {
    final PatientSelectActivity this$0;
    /**
     * Refresh flag captured from the load that sent this request, so each reply is handled with
     * its own flag even when loads overlap.
     */
    final boolean val$isRefresh;

    static {
        fixHelper.fixfunc(new int[]{899, 900, 901});
    }

    PatientSelectActivity$4(PatientSelectActivity this$0, boolean isRefresh) {
        this.this$0 = this$0;
        val$isRefresh = isRefresh;
    }

    @Override
    public native void onFail(String code, String msg);

    /**
     * Typed result handler. The Object overload below casts its arguments and forwards them here.
     */
    public native void onSuccess(PatStoredListRes data, List<PatStoredListRes> dataList, String msg);
    // bridge method
    @Override
    public native void onSuccess(Object data, List dataList, String msg);

}
