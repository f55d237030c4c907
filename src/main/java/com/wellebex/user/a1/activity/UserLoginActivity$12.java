/*
 * Receives the IM login result. A failure that carries a message is shown as a toast, and success
 * or failure alike goes on to the first-login check through isFirstLogin.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.callback.MultimediaIMLoginCallBack;

/**
 * 登陆IM服务的回调
 */
class UserLoginActivity$12 implements MultimediaIMLoginCallBack {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{157, 1});
    }

    UserLoginActivity$12(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String message) {
        if (!isSuccess && message != null) {
            this$0.showToast(message);
        }
        // 帐号登录已成功，IM的结果只作提示；接着判断是否首次登录
        UserLoginActivity.access$2200(this$0);
    }
}
