package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultOpinionRes;

import java.util.List;

/**
 * Response listener for ConsultOpinionRes. The Object onSuccess overrides the interface, and the
 * typed one takes narrower argument types.
 */
class ConsultOpinionReportActivity$2 implements IHttpRequestListener {
    final ConsultOpinionReportActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9713, 9714, 9715});
    }

    ConsultOpinionReportActivity$2(ConsultOpinionReportActivity activity) {
        this.this$0 = activity;
    }

    public native void onSuccess(ConsultOpinionRes res, List<ConsultOpinionRes> list, String ext);

    @Override
    public native void onSuccess(Object res, List list, String ext);

    /**
     * The failure path receives an error id and a message instead of a result.
     */
    @Override
    public native void onFail(String errorId, String errorMsg);
}
