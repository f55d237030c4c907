package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Callback for a request whose result is a boxed Boolean, which can hold null. The activity is
 * fixed at construction.
 */
class ReferralAcceptRequestListener implements IHttpRequestListener<Boolean> {
    private final ReferralAcceptActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7429, 7430, 7431});
    }

    ReferralAcceptRequestListener(ReferralAcceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean result, List<Boolean> results, String message) {
        activity.onAccepted(result, message);
    }

    @Override
    public void onFail(String errorCode, String message) {
        activity.onAccepted(false, message);
    }
}
