/*
 * Handles the consultation-detail reply sent by getAdviceDetailHttp. A failure ends progress,
 * switches to the failure view and makes a tap on that view retry the request. Success ends
 * progress, stores the reply in consData, then shows the empty view for a null detail, or the
 * success view filled by setViewData otherwise.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;

import java.util.List;

class PatientReadmeActivity$3 implements IHttpRequestTimeListener {
    final PatientReadmeActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2593, 2594, 2595});
    }

    PatientReadmeActivity$3(PatientReadmeActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onFail(String code, String msg) {
        PatientReadmeActivity.access$900(this$0);
        // Each failure attaches a new retry listener, which replaces the one set by an earlier
        // failure.
        PatientReadmeActivity.access$1200(this$0, PatientReadmeActivity.access$1100()).setOnClickListener(new PatientReadmeActivity$3$1(this));
    }

    public void onSuccess(ConsulationDetailRes data, List<ConsulationDetailRes> dataList, String msg, String total, String serverTime) {
        PatientReadmeActivity.access$300(this$0);
        // access$202 assigns consData and returns the same value, so this tests what was just
        // stored; a null reply therefore also clears any earlier detail.
        if (PatientReadmeActivity.access$202(this$0, data) == null) {
            PatientReadmeActivity.access$800(this$0, PatientReadmeActivity.access$700());
            return;
        }
        PatientReadmeActivity.access$500(this$0, PatientReadmeActivity.access$400());
        PatientReadmeActivity.access$600(this$0);
    }
    // bridge method
    @Override
    public void onSuccess(Object data, List dataList, String msg, String total, String serverTime) {
        onSuccess((ConsulationDetailRes) data, (List<ConsulationDetailRes>) dataList, msg, total, serverTime);
    }

}
