/*
 * Positive button of the image-delete confirmation opened on a long press: it passes the image
 * captured at construction to deleteReportImage, which either drops it locally or asks the server
 * to delete it.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class ReferralOutDetailActivity$17 extends MaterialDialog.ButtonCallback {
    static {
        fixHelper.fixfunc(new int[]{6096, 1});
    }

    ReferralOutDetailActivity$17(ReferralOutDetailActivity activity, ReferralTicketRes report) {
        this.activity = activity;
        this.report = report;

    }

    final ReferralOutDetailActivity activity;
    final ReferralTicketRes report;

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.deleteReportImage(report);
    }
}
