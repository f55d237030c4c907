/*
 * Receives the answer to submitting the draft record. Success passes the returned order ticket to
 * onOrderSaved; failure ends the progress here and shows the server message.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;

import java.util.List;

/**
 * 提交预约事件回调函数
 */
class OrderHttpListener implements IHttpRequestListener<OrderTicketRes> {

    private final GroupConsultOutDetailActivity outer;

    static {
        fixHelper.fixfunc(new int[]{2378, 2379, 2380});
    }

    OrderHttpListener(GroupConsultOutDetailActivity outer) {

        this.outer =outer;
    }

    @Override
    public void onSuccess(OrderTicketRes referralTicketRes, List<OrderTicketRes> list, String message) {
        outer.onOrderSaved(referralTicketRes);
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        // The progress started by saveOrderInfoHttp must end here, because onOrderSaved is not
        // reached on failure.
        outer.endProgress();
        outer.showToast(errorMsg);
    }
}
