/*
 * Answer of saveImageHttp, which sends the draft's whole image list. On success the returned list,
 * or an empty list when the server sends none, goes to onImagesSaved, so that method never sees
 * null. A failure only shows the error text.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;

import java.util.List;

class ReferralOutDetailActivity$20 implements IHttpRequestListener {
    static {
        fixHelper.fixfunc(new int[]{8291, 8292, 8293});
    }

    ReferralOutDetailActivity$20(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    public void onSuccess(ReferralTicketRes result, List<ReferralTicketRes> resultList, String message) {
        activity.onImagesSaved(resultList == null ? new java.util.ArrayList<ReferralTicketRes>() : resultList);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        activity.showToast(errorMessage);
    }

    @Override
    public void onSuccess(Object result, List resultList, String message) {
        onSuccess((ReferralTicketRes) result, (List<ReferralTicketRes>) resultList, message);
    }
}
