/*
 * An HTTP request listener bound to the chat activity; onFail and both onSuccess overloads are
 * native. The Object overload implements the interface, and a second overload with the same arity
 * narrows the data and list to Boolean.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class OnlinetreatDocChatActivity$2 implements IHttpRequestListener {
    final OnlinetreatDocChatActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8898, 8899, 8900});
    }

    OnlinetreatDocChatActivity$2(OnlinetreatDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onFail(String code, String msg);

    public native void onSuccess(Boolean data, List<Boolean> list, String msg);

    @Override
    public native void onSuccess(Object data, List list, String msg);
}
