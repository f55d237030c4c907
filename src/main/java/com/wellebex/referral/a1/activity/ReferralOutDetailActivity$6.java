/*
 * Request listener bound to the detail activity for a String-typed answer. Both onSuccess
 * overloads and onFail are declared native, so the Java shown here only stores the activity
 * reference.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ReferralOutDetailActivity$6 implements IHttpRequestListener {
    static {
        fixHelper.fixfunc(new int[]{8273, 8274, 8275});
    }

    ReferralOutDetailActivity$6(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    @Override
    public native void onSuccess(Object result, List resultList, String message);

    public native void onSuccess(String result, List<String> resultList, String message);

    @Override
    public native void onFail(String errorCode, String errorMessage);
}
