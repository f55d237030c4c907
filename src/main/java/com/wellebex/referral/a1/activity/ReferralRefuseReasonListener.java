/*
 * Gives the single map from a successful request to the activity's onRefuseReasons, ignoring the
 * list and the message, and shows the failure message as a toast.
 */
package com.wellebex.referral.a1.activity;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

/**
 * 转入详情：不接诊原因（数据字典）的回调
 */
class ReferralRefuseReasonListener implements IHttpRequestListener<Map<String, String>> {
    private final ReferralInDetailActivity activity;

    ReferralRefuseReasonListener(ReferralInDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, String> result, List<Map<String, String>> results, String message) {
        activity.onRefuseReasons(result);
    }

    @Override
    public void onFail(String errorCode, String message) {
        activity.showToast(message);
    }
}
