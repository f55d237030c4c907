/*
 * Sends both outcomes to the activity's onRefused. Success passes the server's Boolean and
 * message, and failure passes false with the error message, so the activity handles both in one
 * place.
 */
package com.wellebex.referral.a1.activity;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 转入详情：不接诊的回调
 */
class ReferralRefuseRequestListener implements IHttpRequestListener<Boolean> {
    private final ReferralInDetailActivity activity;

    ReferralRefuseRequestListener(ReferralInDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean result, List<Boolean> results, String message) {
        activity.onRefused(result, message);
    }

    @Override
    public void onFail(String errorCode, String message) {
        activity.onRefused(false, message);
    }
}
