/*
 * Handles the reply to the referral-ticket request sent by getReferralTicketHttp. On success it
 * opens ReferralMedicalRecordActivity with the ticket's rtId, the whole ticket, the caller source
 * and the referral type as extras, then finishes this screen; on failure it toasts the error and
 * the form stays open for another try. The Object-typed onSuccess casts and delegates to the typed
 * one, and message, total and serverTime go unused.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;

import java.util.List;

/**
 * Timed HTTP callback for an OrderTicketRes request. Its success call also carries the server's
 * message, total and server time.
 */
class ReferralBaseInfoActivity$13 implements IHttpRequestTimeListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8123, 8124, 8125});
    }

    ReferralBaseInfoActivity$13(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }

    public void onSuccess(OrderTicketRes in, List<OrderTicketRes> out, String message, String total, String serverTime) {
        Intent intent = new Intent(this$0, ReferralMedicalRecordActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, in.getRtId());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_ORDER_TICKET, in);
        // Source and referral type are the values getBundleData read from the incoming intent,
        // passed on unchanged.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, ReferralBaseInfoActivity.access$1400(this$0));
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, ReferralBaseInfoActivity.access$2100(this$0));
        this$0.startActivity(intent);
        // The ticket is open: this step is done.
        this$0.finish();
    }

    @Override
    public void onSuccess(Object in, List out, String message, String total, String serverTime) {
        // The casts expect the parsed reply to be an OrderTicketRes; any other type throws
        // ClassCastException here.
        onSuccess((OrderTicketRes) in, (List<OrderTicketRes>) out, message, total, serverTime);
    }

    @Override
    public void onFail(String errCode, String errMsg) {
        this$0.showToast(errMsg);
    }
}
