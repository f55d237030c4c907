package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;

import java.util.List;

/**
 * HTTP callback for an OrderTicketRes request. originJson carries the raw response text alongside
 * the parsed objects.
 */
class ReferralBaseInfoActivity$14 implements IHttpRequestListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8028, 8029, 8030});
    }

    @Override
    public native void onFail(String errCode, String errMsg);

    public native void onSuccess(OrderTicketRes in, List<OrderTicketRes> out, String originJson);

    /**
     * The interface calls this Object overload. The OrderTicketRes overload above is not an
     * interface method.
     */
    @Override
    public native void onSuccess(Object in, List out, String originJson);

    ReferralBaseInfoActivity$14(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
