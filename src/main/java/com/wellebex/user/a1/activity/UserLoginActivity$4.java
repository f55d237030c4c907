/*
 * Forwards a click on the SMS-code text to sendSmsCode, which checks the countdown flag and the
 * phone number before requesting a code.
 */
package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 登录界面的点击监听
 */
class UserLoginActivity$4 extends OnClickEffectiveListener {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6134, 1});
    }

    UserLoginActivity$4(UserLoginActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void onClickEffective(View v) {
        UserLoginActivity.access$400(this$0);
    }
}
