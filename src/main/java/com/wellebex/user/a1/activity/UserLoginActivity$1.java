package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 登录界面的点击监听
 */
class UserLoginActivity$1 extends OnClickEffectiveListener {
    /**
     * Holds the activity this listener was created for, so listener code can reach it through the
     * static accessors.
     */
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6072, 1});
    }

    UserLoginActivity$1(UserLoginActivity activity) {
        super();
        this.this$0 = activity;
    }

    /**
     * Every click on the registered views arrives here, and the activity's state is reached
     * through this$0.
     */
    @Override
    public native void onClickEffective(View v);
}
