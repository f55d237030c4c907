/*
 * Confirms removal of one report picture. The long press in ReferralIllnessActivity shows a
 * confirmation dialog with this callback, and only the positive button passes the captured item to
 * deleteReportImage; other buttons leave the picture in place.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class ReferralIllnessActivity$3 extends MaterialDialog.ButtonCallback {
    final /* synthetic */ ReferralIllnessActivity this$0;
    final /* synthetic */ ReferralTicketRes val$report;

    ReferralIllnessActivity$3(ReferralIllnessActivity referralIllnessActivity, ReferralTicketRes referralTicketRes) {
        this.this$0 = referralIllnessActivity;
        this.val$report = referralTicketRes;
    }

    static {
        fixHelper.fixfunc(new int[]{9789, 1});
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        // The item was captured when the dialog was built, so the removal hits the picture that
        // was pressed then.
        this$0.deleteReportImage(val$report);
    }
}
