/*
 * An HTTP request listener for PatStoredRes results that keeps the chat activity given to its
 * constructor. Its failure and success handlers are native, and the class's static block passes an
 * int array to fixHelper.fixfunc during class initialization.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;

import java.util.List;

class OnlinetreatDocChatActivity$4 implements IHttpRequestListener
{

    @Override
    public native void onFail(String code, String msg);

    public native void onSuccess(PatStoredRes data, List<PatStoredRes> list, String msg);

    @Override
    public native void onSuccess(Object data, List list, String msg);

    final OnlinetreatDocChatActivity activity;

    static
    {
        fixHelper.fixfunc(new int[]{8976, 8977, 8978});
    }

    OnlinetreatDocChatActivity$4(OnlinetreatDocChatActivity activity)
    {
        this.activity = activity;
    }
}
