/*
 * Handles the reply to the SMS login request sent by singleLoginHttp. It re-enables the login
 * button first on every outcome, so a failed, empty or unexpected reply leaves the user able to
 * retry. A usable reply fills the activity's token fields and a UserInfoEntity, saves the user
 * through WellebexUserManager, and then calls loginProcess on the application.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.netbus.v1.entity.UserInfoEntity;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;

import java.util.List;

/**
 * 获取 UserAccessTokenRes 的请求回调
 */
class UserLoginActivity$11 implements IHttpRequestListener {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{170, 171, 172});
    }

    UserLoginActivity$11(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onFail(String errorNo, String errorMessage) {
        UserLoginActivity.access$1600(this$0).setEnabled(true);
        this$0.showToast(errorMessage);
    }

    public void onSuccess(UserAccessTokenRes obj, List<UserAccessTokenRes> objList, String message) {
        UserLoginActivity.access$1600(this$0).setEnabled(true);
        if (obj == null) {
            return;
        }
        // accessToken is stored on the activity before the user is saved. onUserLogin reads it:
        // when it is null the page finishes instead of logging into IM.
        UserLoginActivity.access$1902(this$0, obj.getAccessToken());
        UserLoginActivity.access$2002(this$0, obj.getRefreshToken());
        UserInfoEntity entity = new UserInfoEntity();
        entity.setUsId(obj.getUsId());
        entity.setAccessToken(obj.getAccessToken());
        entity.setRefreshToken(obj.getRefreshToken());
        entity.setMobileNum(UserLoginActivity.access$1200(this$0));
        UserLoginActivity.access$2102(this$0, entity);
        // 保存登录用户，之后的请求带上它的令牌
        WellebexUserManager.User user = new WellebexUserManager.User();
        // String.valueOf on a null object would give the text "null", so a null id is kept as
        // null.
        user.usId = obj.getUsId() == null ? null : String.valueOf(obj.getUsId());
        user.token = obj.getAccessToken();
        user.refreshToken = obj.getRefreshToken();
        user.mobileNum = entity.getMobileNum();
        user.docId = obj.getDocId() == null ? null : String.valueOf(obj.getDocId());
        WellebexUserManager.getInstance().saveCurrentUser(user);
        // 通知登录：本页随后登录IM（onUserLogin）
        WellebexJTApplication.getInstance().loginProcess();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object obj, List objList, String message) {
        if (obj instanceof UserAccessTokenRes) {
            onSuccess((UserAccessTokenRes) obj, (List<UserAccessTokenRes>) objList, message);
        } else {
            UserLoginActivity.access$1600(this$0).setEnabled(true);
        }
    }
}
