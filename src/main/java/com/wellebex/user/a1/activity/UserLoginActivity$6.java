/*
 * Opens UserForgetActivity in its forget-password mode when the password-login text is clicked,
 * passing the account field's current text as phoneNum.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.enums.UserEnums;

/**
 * 登录界面的点击监听
 */
class UserLoginActivity$6 implements View.OnClickListener {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6170, 1});
    }

    UserLoginActivity$6(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // 帐号密码：设置（找回）登录密码
        Intent intent = new Intent(this$0, UserForgetActivity.class);
        intent.putExtra("userBizType", UserEnums.UserBizType.Forget.getCode());
        // The raw field text is passed, not the checked userAccount, so it is not validated here
        // and may be empty.
        intent.putExtra("phoneNum", UserLoginActivity.access$1300(this$0).getText().toString());
        this$0.startActivity(intent);
    }
}
