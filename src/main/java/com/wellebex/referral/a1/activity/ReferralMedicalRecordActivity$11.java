/*
 * Callback of deleteImageHttp for the single image kept in val$report. Both outcomes end the
 * progress that deleteImageHttp started. Only success removes the image locally, through
 * updataImageList with remove set to true.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;

import java.util.List;

class ReferralMedicalRecordActivity$11 implements IHttpRequestListener {
    final ReferralMedicalRecordActivity this$0;
    final ReferralTicketRes val$report;

    static {
        fixHelper.fixfunc(new int[]{12255, 12256, 12257});
    }

    ReferralMedicalRecordActivity$11(ReferralMedicalRecordActivity referralMedicalRecordActivity, ReferralTicketRes ticket) {
        this.this$0 = referralMedicalRecordActivity;
        this.val$report = ticket;
    }

    public void onSuccess(String id, List<String> list, String message) {
        this$0.endProgress();
        // The server has already dropped the image, so the same object is now taken out of the
        // manager's list and the grid is refreshed.
        this$0.updataImageList(val$report, true);
    }

    @Override
    public void onSuccess(Object result, List list, String message) {
        onSuccess((String) result, (List<String>) list, message);
    }

    @Override
    public void onFail(String code, String message) {
        this$0.endProgress();
        // On failure the image stays in the grid and on the ticket; the message says why.
        this$0.showToast(message);
    }
}
