package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;

import java.util.List;

/**
 * Timed HTTP callback for an OrderTicketRes request. Its success call also carries inviationCode,
 * spokesName and invitationTemplate.
 */
class ReferralBaseInfoActivity$13 implements IHttpRequestTimeListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8123, 8124, 8125});
    }

    ReferralBaseInfoActivity$13(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }

    public native void onSuccess(OrderTicketRes in, List<OrderTicketRes> out, String inviationCode, String spokesName, String invitationTemplate);

    /**
     * Interface entry point. The typed overload above is not declared by IHttpRequestTimeListener.
     */
    @Override
    public native void onSuccess(Object in, List out, String inviationCode, String spokesName, String invitationTemplate);

    @Override
    public native void onFail(String errCode, String errMsg);
}
