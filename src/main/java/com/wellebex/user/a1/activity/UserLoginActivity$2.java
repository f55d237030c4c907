package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * 登录界面的点击监听
 */
class UserLoginActivity$2 implements View.OnClickListener {
    /**
     * A plain View.OnClickListener, unlike the OnClickEffectiveListener subclasses beside it.
     */
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6112, 1});
    }

    UserLoginActivity$2(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onClick(View v);
}
