/*
 * Handles the reply to the start-up request for the "CONS_OPINION_TIP" system parameter. Success
 * shows the tip layout with the parameter value as its text. Failure hides the layout, so the tip
 * appears only when the parameter was fetched.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

/**
 * Response listener for a SysParamRes, with the list and message string that the interface passes.
 */
class ConsultOpinionReportActivity$7 implements IHttpRequestListener {
    final ConsultOpinionReportActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9533, 9534, 9535});
    }

    ConsultOpinionReportActivity$7(ConsultOpinionReportActivity activity) {
        this.this$0 = activity;
    }

    public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String message) {
        ConsultOpinionReportActivity.access$2900(this$0).setVisibility(View.VISIBLE);
        // The value is shown as returned; a null value leaves the layout visible with empty text.
        ConsultOpinionReportActivity.access$3000(this$0).setText(sysParamRes.getParamValue());
    }

    @Override
    public void onSuccess(Object sysParamRes, List list, String message) {
        onSuccess((SysParamRes) sysParamRes, (List<SysParamRes>) list, message);
    }

    @Override
    public void onFail(String errorId, String errorMsg) {
        ConsultOpinionReportActivity.access$2900(this$0).setVisibility(View.GONE);
    }
}
