package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.menu.AboutMsgRes;

import java.util.List;

/**
 * 获取 AboutMsgRes 的请求回调
 */
class UserLoginActivity$7 implements IHttpRequestListener {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6145, 6146, 6147});
    }

    UserLoginActivity$7(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    /**
     * This is an overload, not an override. Its first parameter is AboutMsgRes rather than Object,
     * so the Object version below is the interface method.
     */
    public native void onSuccess(AboutMsgRes obj, List<AboutMsgRes> objList, String flag);

    @Override
    public native void onFail(String errorNo, String errorMessage);

    @Override
    public native void onSuccess(Object obj, List objList, String flag);
}
