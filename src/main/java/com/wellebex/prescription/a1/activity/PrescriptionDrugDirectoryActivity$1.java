package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugDirectoryRes;

import java.util.List;

/**
 * This directory request callback holds this$0, which keeps the activity reachable until the
 * listener is released.
 */
class PrescriptionDrugDirectoryActivity$1 implements IHttpRequestListener {
    final PrescriptionDrugDirectoryActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1102, 1103, 1104});
    }

    PrescriptionDrugDirectoryActivity$1(PrescriptionDrugDirectoryActivity this$0) {
        this.this$0 = this$0;
    }

    public native void onSuccess(PrescriptionDrugDirectoryRes bo, List<PrescriptionDrugDirectoryRes> list, String s);

    @Override
    public native void onSuccess(Object bo, List list, String s);

    @Override
    public native void onFail(String s, String s2);
}
