/*
 * Button callback of the image-delete confirmation, bound to one image in val$report. Confirming
 * passes that image to deleteReportImage, which removes it locally or through the server; no
 * negative handler is overridden here.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class ReferralMedicalRecordActivity$5 extends MaterialDialog.ButtonCallback {
    final ReferralMedicalRecordActivity this$0;
    final ReferralTicketRes val$report;

    static {
        fixHelper.fixfunc(new int[]{4605, 1});
    }

    ReferralMedicalRecordActivity$5(ReferralMedicalRecordActivity referralMedicalRecordActivity, ReferralTicketRes ticket) {
        this.this$0 = referralMedicalRecordActivity;
        this.val$report = ticket;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this$0.deleteReportImage(val$report);
    }
}
