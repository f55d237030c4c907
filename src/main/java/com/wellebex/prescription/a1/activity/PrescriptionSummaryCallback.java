package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionSummaryRes;

import java.util.List;

/**
 * Result callback for the summary request. It holds the requester it reports to, not an activity.
 */
class PrescriptionSummaryCallback implements IHttpRequestListener {

    final PrescriptionSummaryRequester listener;

    static {
        fixHelper.fixfunc(new int[]{3168, 3169, 3170});
    }

    PrescriptionSummaryCallback(PrescriptionSummaryRequester listener) {
        this.listener = listener;
    }

    /**
     * Overload resolution picks this version only when the compile-time arguments are
     * PrescriptionSummaryRes and List. A caller holding Object reaches the overload below.
     */
    public native void onSuccess(PrescriptionSummaryRes recipeSummary,
                                 List<PrescriptionSummaryRes> resultList, String extra);

    @Override
    public native void onFail(String code, String msg);

    @Override
    public native void onSuccess(Object data, List list, String extra);

}
