package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralDocDetailRes;

import java.util.List;

/**
 * Listener for the referral doctor detail request. The Object overload meets the raw interface,
 * while the second overload is typed to ReferralDocDetailRes.
 */
class OnlineChatRoomActivity$1 implements IHttpRequestListener {
    final OnlineChatRoomActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9599, 9600, 9601});
    }

    @Override
    public native void onSuccess(Object response, List requestList, String requestId);

    public native void onSuccess(ReferralDocDetailRes response, List<ReferralDocDetailRes> requestList, String requestId);

    @Override
    public native void onFail(String errorNo, String errorInfo);

    /**
     * This holds a strong reference to the activity, so the activity stays reachable for as long
     * as the request keeps this listener.
     */
    OnlineChatRoomActivity$1(OnlineChatRoomActivity activity) {
        this.this$0 = activity;
    }
}
