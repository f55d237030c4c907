/*
 * Receives the guide-page system parameter that is requested on the first guide tap, and hands its
 * value to onReferralGuideUrl.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

class ReferralIllnessActivity$7 implements IHttpRequestListener<SysParamRes> {
    final /* synthetic */ ReferralIllnessActivity this$0;

    ReferralIllnessActivity$7(ReferralIllnessActivity referralIllnessActivity) {
        this.this$0 = referralIllnessActivity;
    }

    static {
        fixHelper.fixfunc(new int[]{11361, 11362, 11363});
    }

    public void onSuccess(SysParamRes result, List<SysParamRes> allValues, String message) {
        // A missing result gives a null URL, so no page opens and the next tap asks again.
        this$0.onReferralGuideUrl(result == null ? null : result.getParamValue());
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        // On failure the URL stays unset and only the server's message is shown.
        this$0.showToast(errorMessage);
    }
}
