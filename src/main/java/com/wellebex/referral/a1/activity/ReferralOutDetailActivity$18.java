/*
 * Answer of the server-side image delete started by deleteImageHttp. Both outcomes end the
 * progress shown there. Success removes the captured image from the draft's list with
 * updataImageList(report, false), the same call used for an image that was never saved. Failure
 * keeps the image and shows the error.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;

import java.util.List;

class ReferralOutDetailActivity$18 implements IHttpRequestListener {
    static {
        fixHelper.fixfunc(new int[]{6135, 6136, 6137});
    }

    ReferralOutDetailActivity$18(ReferralOutDetailActivity activity, ReferralTicketRes report) {
        this.activity = activity;
        this.report = report;

    }

    final ReferralOutDetailActivity activity;
    final ReferralTicketRes report;

    public void onSuccess(String result, List<String> resultList, String message) {
        activity.endProgress();
        activity.updataImageList(report, false);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        activity.endProgress();
        activity.showToast(errorMessage);
    }

    @Override
    public void onSuccess(Object result, List resultList, String message) {
        onSuccess((String) result, (List<String>) resultList, message);
    }
}
