/*
 * Handles the answer to the detail request made by getReferralInDetailRes. Success goes to
 * onDetailLoaded; failure ends the progress, shows the message and puts up the fail view with a
 * retry click ($4$1).
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;

import java.util.List;

class ReferralInDetailActivity$4 implements IHttpRequestTimeListener<ReferralDetailRes> {
    final /* synthetic */ ReferralInDetailActivity this$0;

    ReferralInDetailActivity$4(ReferralInDetailActivity referralInDetailActivity) {
        this.this$0 = referralInDetailActivity;
    }

    static {
        fixHelper.fixfunc(new int[]{11865, 11866, 11867});
    }

    public void onSuccess(ReferralDetailRes detailRes, List<ReferralDetailRes> list, String message, String total, String serverTime) {
        // The list, total and server time are ignored; only the single detail is used.
        this$0.onDetailLoaded(detailRes);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        this$0.endProgress();
        this$0.showToast(errorMessage);
        // setViewByStatus returns the fail view, so the retry listener attaches straight to it.
        this$0.setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(new ReferralInDetailActivity$4$1(this));
    }
}
