/*
 * Handles the answer to the REFERRAL_CONS_ALLOWANCE system-parameter request. The allowance banner
 * is shown only when the parameter has a non-empty value, and that value becomes the banner text.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

class ConsultationDocListActivity$5 implements IHttpRequestListener {
    final ConsultationDocListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5464, 5465, 5466});
    }

    ConsultationDocListActivity$5(ConsultationDocListActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onFail(String errorCode, String message) {
        // A failed request hides the banner; the banner also starts hidden in initLayout.
        ConsultationDocListActivity.access$300(this$0).setVisibility(View.GONE);
    }

    public void onSuccess(SysParamRes response, List<SysParamRes> sysParamResList, String message) {
        // A null response, a null value and an empty string all count as absent. For example, an
        // empty value hides the banner and clears its text.
        boolean shown = response != null && response.getParamValue() != null && !response.getParamValue().isEmpty();
        ConsultationDocListActivity.access$300(this$0).setVisibility(shown ? View.VISIBLE : View.GONE);
        ConsultationDocListActivity.access$200(this$0).setText(shown ? response.getParamValue() : "");
    }

    @Override
    public void onSuccess(Object response, List list, String message) {
        // The untyped entry point from the request layer casts the response and forwards it to the
        // typed overload.
        onSuccess((SysParamRes) response, (List<SysParamRes>) list, message);
    }
}
