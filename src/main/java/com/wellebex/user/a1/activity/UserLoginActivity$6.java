package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * 登录界面的点击监听
 */
class UserLoginActivity$6 implements View.OnClickListener {
    /**
     * A plain View.OnClickListener that holds the owning activity, fixed at construction.
     */
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6170, 1});
    }

    UserLoginActivity$6(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onClick(View v);
}
