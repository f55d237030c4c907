package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;

import java.util.List;

/**
 * A time listener whose callback passes consId and oltStatus alongside the response. oltStatus
 * arrives here as a String, although the activity keeps it as an Integer.
 */
class OnlineChatRoomActivity$3 implements IHttpRequestTimeListener {
    final OnlineChatRoomActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9493, 9494, 9495});
    }

    @Override
    public native void onSuccess(Object response, List requestList, String consId, String oltStatus, String requestId);

    public native void onSuccess(ConsulationDetailRes response, List<ConsulationDetailRes> requestList, String consId, String oltStatus, String requestId);

    @Override
    public native void onFail(String errorNo, String errorInfo);

    OnlineChatRoomActivity$3(OnlineChatRoomActivity activity) {
        this.this$0 = activity;
    }
}
