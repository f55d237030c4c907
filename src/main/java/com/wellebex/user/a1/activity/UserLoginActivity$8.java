package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 返回 Boolean 结果的请求回调
 */
class UserLoginActivity$8 implements IHttpRequestListener {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6167, 6168, 6169});
    }

    UserLoginActivity$8(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    /**
     * This is an overload, not an override. It takes Boolean, while the Object version below is
     * the interface method.
     */
    public native void onSuccess(Boolean obj, List<Boolean> objList, String flag);

    @Override
    public native void onFail(String errorNo, String errorMessage);

    @Override
    public native void onSuccess(Object obj, List objList, String flag);
}
