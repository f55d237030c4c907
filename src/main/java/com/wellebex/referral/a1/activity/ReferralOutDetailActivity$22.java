/*
 * Answer of the draft submit started by submitReferralOrderHttp. Success passes the returned order
 * ticket to onOrderSubmitted, which clears the local draft state, opens the next step and reloads.
 * Failure only ends the progress and shows the error, so the unsubmitted changes and isChanged
 * stay as they were.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;

import java.util.List;

class ReferralOutDetailActivity$22 implements IHttpRequestListener {
    static {
        fixHelper.fixfunc(new int[]{8322, 8323, 8324});
    }

    ReferralOutDetailActivity$22(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    public void onSuccess(OrderTicketRes result, List<OrderTicketRes> resultList, String message) {
        activity.onOrderSubmitted(result);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        activity.endProgress();
        activity.showToast(errorMessage);
    }

    @Override
    public void onSuccess(Object result, List resultList, String message) {
        onSuccess((OrderTicketRes) result, (List<OrderTicketRes>) resultList, message);
    }
}
