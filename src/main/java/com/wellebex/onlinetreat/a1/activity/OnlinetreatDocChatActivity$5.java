/*
 * A timed HTTP listener for ConsulationDetailRes results. It keeps the chat activity from its
 * constructor and has native onFail and onSuccess methods. The Object onSuccess overload
 * implements the interface, and a second overload with the same five parameters narrows data and
 * list to ConsulationDetailRes.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;

import java.util.List;

/**
 * Uses IHttpRequestTimeListener, whose onSuccess passes two extra strings, total and serverTime, besides
 * data, list and message.
 */
class OnlinetreatDocChatActivity$5 implements IHttpRequestTimeListener
{

    @Override
    public native void onFail(String code, String msg);

    /**
     * Same argument order as the interface method, so total and serverTime come after msg.
     */
    public native void onSuccess(ConsulationDetailRes data, List<ConsulationDetailRes> list, String msg, String total, String serverTime);

    @Override
    public native void onSuccess(Object data, List list, String msg, String total, String serverTime);

    final OnlinetreatDocChatActivity activity;

    static
    {
        fixHelper.fixfunc(new int[]{8871, 8872, 8873});
    }

    OnlinetreatDocChatActivity$5(OnlinetreatDocChatActivity activity)
    {
        this.activity = activity;
    }
}
