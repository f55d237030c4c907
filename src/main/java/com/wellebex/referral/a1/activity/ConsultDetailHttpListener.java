/*
 * Receives the server's answer after the consultation's images are saved. On success the returned
 * image list goes to the activity's onImagesSaved; on failure only the message is shown as a
 * toast.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;

import java.util.List;

class ConsultDetailHttpListener implements IHttpRequestListener<ReferralTicketRes> {

    private final GroupConsultOutDetailActivity outer;

    static {
        fixHelper.fixfunc(new int[]{2434, 2435, 2436});
    }

    ConsultDetailHttpListener(GroupConsultOutDetailActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(ReferralTicketRes referralEntity, List<ReferralTicketRes> list, String message) {
        // A null list becomes an empty one, so onImagesSaved never receives null when it hands the
        // list to the manager and the adapter.
        outer.onImagesSaved(list == null ? new java.util.ArrayList<ReferralTicketRes>() : list);
    }

    @Override
    public void onFail(String statusCode, String message) {
        outer.showToast(message);
    }
}
