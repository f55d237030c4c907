/*
 * Answer of the detail request for the ticket. Success hands the detail to onDetailLoaded, which
 * ends the progress and fills the screen. Failure ends the progress, shows the error and swaps in
 * the failure view. The retry handler is attached to the view that setViewByStatus returns, and a
 * click on it reloads the detail.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;

import java.util.List;

class ReferralOutDetailActivity$21 implements IHttpRequestListener {
    static {
        fixHelper.fixfunc(new int[]{8277, 8278, 8279});
    }

    ReferralOutDetailActivity$21(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    @Override
    public void onSuccess(Object result, List resultList, String message) {
        onSuccess((ReferralDetailRes) result, (List<ReferralDetailRes>) resultList, message);
    }

    public void onSuccess(ReferralDetailRes result, List<ReferralDetailRes> resultList, String message) {
        activity.onDetailLoaded(result);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        activity.endProgress();
        activity.showToast(errorMessage);
        activity.setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(new ReferralOutDetailActivity$21$1(this));
    }


}
