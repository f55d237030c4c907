package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;

import java.util.List;

/**
 * Listener for a PatStoredRes request. The Object overload meets the raw interface, and the other
 * overload carries the concrete response type.
 */
class OnlineChatRoomActivity$2 implements IHttpRequestListener {
    final OnlineChatRoomActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9483, 9484, 9485});
    }

    @Override
    public native void onSuccess(Object response, List requestList, String requestId);

    public native void onSuccess(PatStoredRes response, List<PatStoredRes> requestList, String requestId);

    @Override
    public native void onFail(String errorNo, String errorInfo);

    OnlineChatRoomActivity$2(OnlineChatRoomActivity activity) {
        this.this$0 = activity;
    }
}
