/*
 * Handles the product-info reply requested when the login page starts. A reply stores the
 * AboutMsgRes and calls setViewData, which loads the logo and sets the agreement tag. A reply of
 * another type is ignored, and a failure only shows the error toast, leaving the default logo in
 * place.
 */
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

    public void onSuccess(AboutMsgRes obj, List<AboutMsgRes> objList, String message) {
        UserLoginActivity.access$602(this$0, obj);
        UserLoginActivity.access$700(this$0);
    }

    @Override
    public void onFail(String errorNo, String errorMessage) {
        // 取不到产品信息时保持默认的Logo和协议
        this$0.showToast(errorMessage);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object obj, List objList, String message) {
        if (obj instanceof AboutMsgRes) {
            onSuccess((AboutMsgRes) obj, (List<AboutMsgRes>) objList, message);
        }
    }
}
