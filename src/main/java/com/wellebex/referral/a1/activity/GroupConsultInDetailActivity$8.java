package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class GroupConsultInDetailActivity$8 implements IHttpRequestListener {
    final GroupConsultInDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3671, 3672, 3673});
    }

    GroupConsultInDetailActivity$8(GroupConsultInDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onFail(String errorCode, String message);

    /**
     * The response is a boxed Boolean, so it can be null as well as true or false; unboxing a null
     * throws.
     */
    public native void onSuccess(Boolean response, List<Boolean> arrayList, String message);

    @Override
    public native void onSuccess(Object response, List arrayList, String message);
}
