package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultReportDetailRes;

import java.util.List;

/**
 * Response listener for ConsultReportDetailRes. The Object onSuccess overrides the interface, and
 * the typed one takes the same arguments with narrower types.
 */
class ConsultOpinionReportActivity$1 implements IHttpRequestListener {
    final ConsultOpinionReportActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9795, 9796, 9797});
    }

    ConsultOpinionReportActivity$1(ConsultOpinionReportActivity activity) {
        this.this$0 = activity;
    }

    public native void onSuccess(ConsultReportDetailRes res, List<ConsultReportDetailRes> list, String ext);

    @Override
    public native void onSuccess(Object res, List list, String ext);

    /**
     * The failure path receives an error id and a message instead of a result.
     */
    @Override
    public native void onFail(String errorId, String errorMsg);
}
