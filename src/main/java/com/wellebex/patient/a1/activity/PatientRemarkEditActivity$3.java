package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class PatientRemarkEditActivity$3 implements IHttpRequestListener {
    final PatientRemarkEditActivity this$0;
    /**
     * Holds the text as it was when the request was sent. The reply is matched to that text even
     * if the field changes before the reply arrives.
     */
    final String val$curEditText;

    static {
        fixHelper.fixfunc(new int[]{2810, 2811, 2812});
    }

    PatientRemarkEditActivity$3(PatientRemarkEditActivity this$0, String curEditText) {
        this.this$0 = this$0;
        val$curEditText = curEditText;
    }

    @Override
    public native void onFail(String code, String msg);

    /**
     * Typed result handler. The Object overload below casts its arguments and forwards them here.
     */
    public native void onSuccess(Boolean data, List<Boolean> dataList, String msg);
    // bridge method
    @Override
    public native void onSuccess(Object data, List dataList, String msg);

}
