/*
 * Ends the progress of a server image deletion. Only when the server answers TRUE is the image
 * removed from the shared data and the grid; a failure shows the message instead.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;

import java.util.List;

/**
 * 删除报告回调函数
 */
class ReportDeleteHttpListener implements IHttpRequestListener<Boolean> {

    private final GroupConsultOutDetailActivity outer;
    private final ReferralTicketRes report;

    static {
        fixHelper.fixfunc(new int[]{2494, 2495, 2496});
    }

    ReportDeleteHttpListener(GroupConsultOutDetailActivity outer, ReferralTicketRes report) {
        this.outer = outer;
        this.report = report;
    }

    @Override
    public void onSuccess(Boolean aBoolean, List<Boolean> list, String message) {
        outer.endProgress();
        // Null and false are treated alike, so the image stays in the grid.
        if (Boolean.TRUE.equals(aBoolean)) {
            outer.updataImageList(report, false);
        }
    }

    @Override
    public void onFail(String statusCode, String message) {
        outer.endProgress();
        outer.showToast(message);
    }
}
