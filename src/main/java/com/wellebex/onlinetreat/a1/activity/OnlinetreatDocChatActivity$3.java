/*
 * An HTTP request listener for ReferralDocDetailRes results, keeping the chat activity from its
 * constructor. onFail and both onSuccess overloads are native, and the Object overload is the one
 * that overrides the interface method.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralDocDetailRes;

import java.util.List;

class OnlinetreatDocChatActivity$3 implements IHttpRequestListener {

    OnlinetreatDocChatActivity$3(OnlinetreatDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onFail(String code, String msg);

    public native void onSuccess(ReferralDocDetailRes data, List<ReferralDocDetailRes> list, String msg);

    @Override
    public native void onSuccess(Object data, List list, String msg);

    /**
     * Assigned once in the constructor; declaring it after the methods does not change when it is
     * set.
     */
    final OnlinetreatDocChatActivity activity;

    static
    {
        fixHelper.fixfunc(new int[]{9007, 9008, 9009});
    }
}
