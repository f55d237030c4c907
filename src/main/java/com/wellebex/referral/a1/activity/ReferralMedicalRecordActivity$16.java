/*
 * Callback of submitReferralOrderHttp. On success onOrderSubmitted ends the progress, clears the
 * manager and opens the pay or final step. On failure the progress ends here and the message is
 * shown, while the entered record stays in place for another try.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;

import java.util.List;

class ReferralMedicalRecordActivity$16 implements IHttpRequestListener {
    final ReferralMedicalRecordActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{12396, 12397, 12398});
    }

    ReferralMedicalRecordActivity$16(ReferralMedicalRecordActivity referralMedicalRecordActivity) {
        this.this$0 = referralMedicalRecordActivity;
    }

    public void onSuccess(OrderTicketRes ticket, List<OrderTicketRes> list, String message) {
        // The list and message are not used; only the single order ticket decides the next screen.
        this$0.onOrderSubmitted(ticket);
    }

    @Override
    public void onSuccess(Object result, List list, String message) {
        onSuccess((OrderTicketRes) result, (List<OrderTicketRes>) list, message);
    }

    @Override
    public void onFail(String code, String message) {
        this$0.endProgress();
        this$0.showToast(message);
    }
}
