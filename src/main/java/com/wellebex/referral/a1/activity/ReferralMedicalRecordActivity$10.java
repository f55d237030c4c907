/*
 * Callback of saveImageHttp. On success the server's list of the ticket's images replaces both the
 * manager's data and the grid's; a failure only shows the message and leaves the grid as it was.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;

import java.util.List;

class ReferralMedicalRecordActivity$10 implements IHttpRequestListener {
    final ReferralMedicalRecordActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{12229, 12230, 12231});
    }

    ReferralMedicalRecordActivity$10(ReferralMedicalRecordActivity referralMedicalRecordActivity) {
        this.this$0 = referralMedicalRecordActivity;
    }

    public void onSuccess(ReferralTicketRes ticket, List<ReferralTicketRes> list, String message) {
        // A null list becomes an empty one, so onImagesSaved always receives a list and an absent
        // answer empties the grid.
        this$0.onImagesSaved(list == null ? new java.util.ArrayList<ReferralTicketRes>() : list);
    }

    @Override
    public void onSuccess(Object result, List list, String message) {
        // The raw interface method casts and forwards to the typed overload above; a result of
        // another type would throw ClassCastException here.
        onSuccess((ReferralTicketRes) result, (List<ReferralTicketRes>) list, message);
    }

    @Override
    public void onFail(String code, String message) {
        this$0.showToast(message);
    }
}
