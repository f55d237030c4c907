package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

/**
 * HTTP callback whose typed result is a string map plus a list of string maps.
 */
class ReferralBaseInfoActivity$12 implements IHttpRequestListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8108, 8109, 8110});
    }

    @Override
    public native void onFail(String errCode, String errMsg);

    /**
     * The interface calls this Object overload. The Map overload below is not declared by the
     * interface.
     */
    @Override
    public native void onSuccess(Object map, List list, String s);

    public native void onSuccess(Map<String, String> map, List<Map<String, String>> list, String s);

    ReferralBaseInfoActivity$12(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
