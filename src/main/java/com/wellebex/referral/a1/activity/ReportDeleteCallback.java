/*
 * Holds the image chosen for deletion while the confirm dialog is open. Only the positive button
 * is handled here: it calls deleteReportImage, which removes a local image or asks the server to
 * delete a saved one.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 删除图片确认框 回调函数
 */
class ReportDeleteCallback extends MaterialDialog.ButtonCallback {

    private final GroupConsultOutDetailActivity outer;
    final ReferralTicketRes report;

    static {
        fixHelper.fixfunc(new int[]{2521, 1});
    }

    ReportDeleteCallback(GroupConsultOutDetailActivity outer, ReferralTicketRes report) {
        super();
        this.outer = outer;
        this.report = report;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        outer.deleteReportImage(report);
    }
}
