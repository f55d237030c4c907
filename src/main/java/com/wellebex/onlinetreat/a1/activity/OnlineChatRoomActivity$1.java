/*
 * Handles the reply to the referral doctor detail request that OnlineChatRoomActivity sends for
 * the doctor route. A result puts the doctor's name where the toolbar title is read from, clears
 * the read-only flag and rebuilds the chat fragment. A null result shows the empty view, and a
 * failure only toasts the server's error text.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralDocDetailRes;

import java.util.List;

class OnlineChatRoomActivity$1 implements IHttpRequestListener {
    final OnlineChatRoomActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9599, 9600, 9601});
    }

    /**
     * The untyped callback casts to the typed overload, so a response of another type throws
     * ClassCastException here.
     */
    @Override
    public void onSuccess(Object response, List requestList, String message) {
        onSuccess((ReferralDocDetailRes) response, (List<ReferralDocDetailRes>) requestList, message);
    }

    public void onSuccess(ReferralDocDetailRes response, List<ReferralDocDetailRes> requestList, String message) {
        if (response == null) {
            this$0.setViewByStatus(OnlineChatRoomActivity.EMPTY_VIEW);
            return;
        }
        OnlineChatRoomActivity.access$102(this$0, response.getDocName());
        OnlineChatRoomActivity.access$302(this$0, false);
        OnlineChatRoomActivity.access$1900(this$0);
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        this$0.showToast(errorInfo);
    }

    OnlineChatRoomActivity$1(OnlineChatRoomActivity activity) {
        this.this$0 = activity;
    }
}
