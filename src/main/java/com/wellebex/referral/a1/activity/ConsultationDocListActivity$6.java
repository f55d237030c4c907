package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.doctor.DocVoListRes;

import java.util.List;

class ConsultationDocListActivity$6 implements IHttpRequestTimeListener {
    final ConsultationDocListActivity this$0;
    /**
     * Copied once at construction, so every callback of this request sees the refresh flag it
     * started with, even if another load begins meanwhile.
     */
    final boolean val$isRefresh;

    static {
        fixHelper.fixfunc(new int[]{5487, 5488, 5489});
    }

    ConsultationDocListActivity$6(ConsultationDocListActivity activity,
                                  boolean isRefresh) {
        this.this$0 = activity;
        val$isRefresh = isRefresh;
    }

    @Override
    public native void onFail(String errorCode, String message);

    /**
     * xTotalPages and xTotalRecords arrive as strings and must be parsed before use as counts.
     */
    public native void onSuccess(DocVoListRes response, List<DocVoListRes> arrayList, String message, String xTotalPages,
                                 String xTotalRecords);

    @Override
    public native void onSuccess(Object response, List arrayList, String message, String xTotalPages,
                                 String xTotalRecords);
}
