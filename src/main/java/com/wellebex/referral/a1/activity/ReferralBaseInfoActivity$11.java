package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

/**
 * HTTP callback whose typed result is SysParamRes. It holds the activity in this$0 while the
 * request is pending.
 */
class ReferralBaseInfoActivity$11 implements IHttpRequestListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8182, 8183, 8184});
    }

    @Override
    public native void onFail(String errCode, String errMsg);

    public native void onSuccess(SysParamRes out, List<SysParamRes> list, String s);

    /**
     * The interface calls this Object overload. The SysParamRes overload above is not an interface
     * method.
     */
    @Override
    public native void onSuccess(Object out, List list, String s);

    ReferralBaseInfoActivity$11(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
