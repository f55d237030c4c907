package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

/**
 * description: 系统参数请求回调
 */
class ReferralAcceptSysParamListener implements IHttpRequestListener<SysParamRes> {
    /**
     * Final and set once, so one listener is tied to a single activity instance. It keeps that
     * activity reachable while the listener is reachable.
     */
    private final ReferralAcceptActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6975, 6976, 6977});
    }

    ReferralAcceptSysParamListener(ReferralAcceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SysParamRes result, List<SysParamRes> results, String message) {
        activity.showTip(result.getParamValue());
    }

    @Override
    public void onFail(String errorCode, String message) {
        activity.showTip(null);
    }
}
