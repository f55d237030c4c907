package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * The response arrives as a Boolean. Being boxed, it can be null, so it cannot safely be unboxed
 * without a check.
 */
class OnlineChatRoomActivity$6 implements IHttpRequestListener {
    final OnlineChatRoomActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9328, 9329, 9330});
    }

    @Override
    public native void onSuccess(Object response, List requestList, String requestId);

    public native void onSuccess(Boolean response, List<Boolean> requestList, String requestId);

    @Override
    public native void onFail(String errorNo, String errorInfo);

    OnlineChatRoomActivity$6(OnlineChatRoomActivity activity) {
        this.this$0 = activity;
    }
}
