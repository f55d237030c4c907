package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;

import java.util.List;

/**
 * 获取 UserAccessTokenRes 的请求回调
 */
class UserLoginActivity$11 implements IHttpRequestListener {
    /**
     * Final reference to the owning activity, set once in the constructor.
     */
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{170, 171, 172});
    }

    UserLoginActivity$11(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onFail(String errorNo, String errorMessage);

    /**
     * This is an overload, not an override, because its first parameter is UserAccessTokenRes
     * rather than Object.
     */
    public native void onSuccess(UserAccessTokenRes obj, List<UserAccessTokenRes> objList, String flag);

    @Override
    public native void onSuccess(Object obj, List objList, String flag);
}
