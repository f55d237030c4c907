/*
 * Starts the SMS login when the login button is clicked, but only after checkValidity passes. That
 * check also fills userAccount and smsCode, which singleLoginHttp then sends.
 */
package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 登录界面的点击监听
 */
class UserLoginActivity$3 extends OnClickEffectiveListener {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6095, 1});
    }

    UserLoginActivity$3(UserLoginActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void onClickEffective(View v) {
        if (UserLoginActivity.access$000(this$0)) {
            UserLoginActivity.access$100(this$0);
        }
    }
}
