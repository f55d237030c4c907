/*
 * Handles the reply to the opinion request in the same steps as the report handler, using
 * ConsultOpinionRes. On success it ends the progress and shows the success view, and an existing
 * opinion fills the diagnoses from getConsDiagnosis and locks the form with the opinion text. On
 * failure it shows the message and sets up the retry action $2$1.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultOpinionRes;

import java.util.List;

class ConsultOpinionReportActivity$2 implements IHttpRequestListener {
    final ConsultOpinionReportActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9713, 9714, 9715});
    }

    ConsultOpinionReportActivity$2(ConsultOpinionReportActivity activity) {
        this.this$0 = activity;
    }

    public void onSuccess(ConsultOpinionRes res, List<ConsultOpinionRes> list, String message) {
        ConsultOpinionReportActivity.access$1000(this$0);
        ConsultOpinionReportActivity.access$1200(this$0, ConsultOpinionReportActivity.access$1100());
        // No opinion yet: the form stays open for writing.
        if (res != null && res.getOpinion() != null) {
            this$0.showDiagnosis(res.getConsDiagnosis());
            ConsultOpinionReportActivity.access$400(this$0, res.getOpinion());
        }
    }

    @Override
    public void onSuccess(Object res, List list, String message) {
        onSuccess((ConsultOpinionRes) res, (List<ConsultOpinionRes>) list, message);
    }

    @Override
    public void onFail(String errorId, String errorMsg) {
        ConsultOpinionReportActivity.access$1500(this$0);
        this$0.showToast(errorMsg);
        ConsultOpinionReportActivity.access$1700(this$0, ConsultOpinionReportActivity.access$1600()).setOnClickListener(new ConsultOpinionReportActivity$2$1(this));
    }
}
