package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestTimeListener;

import java.util.List;

class PatientReadmeActivity$2 implements IHttpRequestTimeListener {
    final PatientReadmeActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3077, 3078, 3079});
    }

    PatientReadmeActivity$2(PatientReadmeActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public native void onFail(String code, String msg);

    /**
     * Handles the typed Boolean result. The Object overload below is the one the interface calls,
     * and as a bridge it casts its arguments and hands them here.
     */
    public native void onSuccess(Boolean data, List<Boolean> dataList, String msg, String currentTime, String tag);
    // bridge method
    @Override
    public native void onSuccess(Object data, List dataList, String msg, String currentTime, String tag);

}
