/*
 * Handles the reply to the report request. On success it ends the progress and shows the success
 * view; when a report with content exists, it also shows its diagnoses and locks the form with
 * that text. On failure it ends the progress, shows the message and puts the retry action $1$1 on
 * the failure view.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultReportDetailRes;

import java.util.List;

class ConsultOpinionReportActivity$1 implements IHttpRequestListener {
    final ConsultOpinionReportActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9795, 9796, 9797});
    }

    ConsultOpinionReportActivity$1(ConsultOpinionReportActivity activity) {
        this.this$0 = activity;
    }

    public void onSuccess(ConsultReportDetailRes res, List<ConsultReportDetailRes> list, String message) {
        ConsultOpinionReportActivity.access$000(this$0);
        ConsultOpinionReportActivity.access$200(this$0, ConsultOpinionReportActivity.access$100());
        // No report yet: the form stays open for writing.
        if (res != null && res.getContent() != null) {
            this$0.showDiagnosis(res.getDiagnosis());
            ConsultOpinionReportActivity.access$400(this$0, res.getContent());
        }
    }

    @Override
    public void onSuccess(Object res, List list, String message) {
        onSuccess((ConsultReportDetailRes) res, (List<ConsultReportDetailRes>) list, message);
    }

    @Override
    public void onFail(String errorId, String errorMsg) {
        ConsultOpinionReportActivity.access$700(this$0);
        this$0.showToast(errorMsg);
        ConsultOpinionReportActivity.access$900(this$0, ConsultOpinionReportActivity.access$800()).setOnClickListener(new ConsultOpinionReportActivity$1$1(this));
    }
}
