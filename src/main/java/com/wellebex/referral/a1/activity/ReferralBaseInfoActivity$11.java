/*
 * Callback for the REFERRAL_NOTICE parameter request. On success it opens a dialog with the
 * parameter value as its content and one confirm button; on failure it toasts the server's error
 * message. The Object-typed onSuccess only casts and forwards to the typed one.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

class ReferralBaseInfoActivity$11 implements IHttpRequestListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8182, 8183, 8184});
    }

    @Override
    public void onFail(String errCode, String errMsg) {
        this$0.showToast(errMsg);
    }

    public void onSuccess(SysParamRes out, List<SysParamRes> list, String message) {
        // The title is read from ruleTwoText when the reply arrives, so the dialog carries the
        // same words as the link that was tapped.
        new MaterialDialog.Builder(this$0).title(ReferralBaseInfoActivity.access$2000(this$0).getText())
                .content(out.getParamValue()).positiveText(R.string.a1_referral_confirm).show();
    }

    @Override
    public void onSuccess(Object out, List list, String message) {
        onSuccess((SysParamRes) out, (List<SysParamRes>) list, message);
    }

    ReferralBaseInfoActivity$11(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
