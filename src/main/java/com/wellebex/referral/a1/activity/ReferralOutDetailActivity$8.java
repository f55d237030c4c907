/*
 * Answer of the guide-page parameter request. Success passes the parameter's value, or null when
 * no entity came back, to onReferralGuideUrl, which opens the guide only for a non-null URL. A
 * failure shows the error and leaves referralGuideUrl null, so the next tap asks again.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

class ReferralOutDetailActivity$8 implements IHttpRequestListener {
    static {
        fixHelper.fixfunc(new int[]{8544, 8545, 8546});
    }

    ReferralOutDetailActivity$8(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    public void onSuccess(SysParamRes result, List<SysParamRes> resultList, String message) {
        activity.onReferralGuideUrl(result == null ? null : result.getParamValue());
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        activity.showToast(errorMessage);
    }

    @Override
    public void onSuccess(Object result, List resultList, String message) {
        onSuccess((SysParamRes) result, (List<SysParamRes>) resultList, message);
    }
}
