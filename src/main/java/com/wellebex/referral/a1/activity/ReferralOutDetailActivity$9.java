/*
 * Answer of the ticket cancel. Both paths end in onCancelled: success passes the server's Boolean
 * and message, and failure passes false with the error text. A failed request and a refused cancel
 * therefore both end the progress and show a toast.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ReferralOutDetailActivity$9 implements IHttpRequestListener {
    static {
        fixHelper.fixfunc(new int[]{8642, 8643, 8644});
    }

    ReferralOutDetailActivity$9(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    @Override
    public void onSuccess(Object result, List resultList, String message) {
        onSuccess((Boolean) result, (List<Boolean>) resultList, message);
    }

    public void onSuccess(Boolean result, List<Boolean> resultList, String message) {
        activity.onCancelled(result, message);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        activity.onCancelled(false, errorMessage);
    }
}
