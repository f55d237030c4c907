package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserLoginCountRes;

import java.util.List;

/**
 * 判断用户是否第一次登陆的请求回调
 */
class UserLoginActivity$13 implements IHttpRequestListener {
    /**
     * Final reference to the owning activity, set once in the constructor.
     */
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{139, 140, 141});
    }

    UserLoginActivity$13(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onFail(String errorNo, String errorMessage);

    /**
     * This is an overload, not an override, because its first parameter is UserLoginCountRes
     * rather than Object.
     */
    public native void onSuccess(UserLoginCountRes obj, List<UserLoginCountRes> objList, String flag);

    @Override
    public native void onSuccess(Object obj, List objList, String flag);
}
