package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ReferralCommonEditActivity$3 implements IHttpRequestListener {

    final ReferralCommonEditActivity this$0;
    /**
     * Fixed at construction, so the result handler sees the content it was created with even if
     * the edit field changes later.
     */
    final String val$content;

    static {
        fixHelper.fixfunc(new int[]{9042, 9043, 9044});
    }

    @Override
    public native void onFail(String errCode, String errMsg);

    public native void onSuccess(Boolean in, List<Boolean> list, String originJson);

    /**
     * The interface calls this Object overload. The Boolean overload above is not an interface
     * method.
     */
    @Override
    public native void onSuccess(Object in, List list, String originJson);

    ReferralCommonEditActivity$3(ReferralCommonEditActivity activity, String content) {
        this.this$0 = activity;
        val$content = content;
    }
}
