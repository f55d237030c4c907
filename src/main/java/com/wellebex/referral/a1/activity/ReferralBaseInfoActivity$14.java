/*
 * Handles the reply to the group-consult ticket request sent by getConsTicketHttp. On success it
 * opens GroupConsultMedicalRecordActivity with the ticket's ctId, the whole ticket, the caller
 * source and the referral type, then finishes this screen; on failure it toasts the server
 * message. The Object-typed onSuccess only casts and forwards.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;

import java.util.List;

/**
 * HTTP callback for an OrderTicketRes request. message carries the server's msg alongside the
 * parsed objects.
 */
class ReferralBaseInfoActivity$14 implements IHttpRequestListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8028, 8029, 8030});
    }

    @Override
    public void onFail(String errCode, String errMsg) {
        this$0.showToast(errMsg);
    }

    public void onSuccess(OrderTicketRes in, List<OrderTicketRes> out, String message) {
        Intent intent = new Intent(this$0, GroupConsultMedicalRecordActivity.class);
        // This path keys the next screen on ctId, where the referral path uses rtId.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, in.getCtId());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_ORDER_TICKET, in);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, ReferralBaseInfoActivity.access$1400(this$0));
        // referralType is forwarded here too, although the group-consult request itself does not
        // send it.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, ReferralBaseInfoActivity.access$2100(this$0));
        this$0.startActivity(intent);
        // The ticket is open: this step is done.
        this$0.finish();
    }

    @Override
    public void onSuccess(Object in, List out, String message) {
        onSuccess((OrderTicketRes) in, (List<OrderTicketRes>) out, message);
    }

    ReferralBaseInfoActivity$14(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
