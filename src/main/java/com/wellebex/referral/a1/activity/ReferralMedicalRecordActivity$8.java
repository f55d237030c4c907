/*
 * Callback of getReferralGuideHttp. The parameter's value goes to onReferralGuideUrl, which stores
 * it and opens the guide page when it is non-null. A null response passes null, so the next tap on
 * the guide text asks again.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

class ReferralMedicalRecordActivity$8 implements IHttpRequestListener {
    final ReferralMedicalRecordActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5093, 5094, 5095});
    }

    ReferralMedicalRecordActivity$8(ReferralMedicalRecordActivity referralMedicalRecordActivity) {
        this.this$0 = referralMedicalRecordActivity;
    }

    public void onSuccess(SysParamRes res, List<SysParamRes> list, String message) {
        // A null SysParamRes is treated as no URL rather than dereferenced.
        this$0.onReferralGuideUrl(res == null ? null : res.getParamValue());
    }

    @Override
    public void onSuccess(Object result, List list, String message) {
        onSuccess((SysParamRes) result, (List<SysParamRes>) list, message);
    }

    @Override
    public void onFail(String code, String message) {
        // On failure referralGuideUrl is left unchanged, so a later tap repeats the request.
        this$0.showToast(message);
    }
}
