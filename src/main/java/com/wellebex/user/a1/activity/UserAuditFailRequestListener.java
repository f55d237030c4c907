package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class UserAuditFailRequestListener implements IHttpRequestListener{

    /**
     * Strong reference: a request still in flight keeps the activity reachable.
     */
    final UserAuditFailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4043, 4044, 4045});
    }

    UserAuditFailRequestListener(UserAuditFailActivity activity){
        this.activity = activity;
    }

    /**
     * Overload, not an override: callers going through the interface reach the Object version.
     */
    public native void onSuccess(String parsedRes, List<String> parsedLists, String rawContent);

    @Override
    public native void onSuccess(Object parsedRes, List parsedLists, String rawContent);

    @Override
    public native void onFail(String message, String rawContent);
}
