package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

/**
 * The result arrives as SysParamRes. The typed overload is separate from the Object-typed
 * interface method.
 */
class ReferralOutDetailActivity$8 implements IHttpRequestListener {
    static {
        fixHelper.fixfunc(new int[]{8544, 8545, 8546});
    }

    ReferralOutDetailActivity$8(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    public native void onSuccess(SysParamRes result, List<SysParamRes> resultList, String message);

    @Override
    public native void onFail(String errorCode, String errorMessage);

    @Override
    public native void onSuccess(Object result, List resultList, String message);
}
