package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.callback.MultimediaIMLoginCallBack;

/**
 * 登陆IM服务的回调
 */
class UserLoginActivity$12 implements MultimediaIMLoginCallBack {
    /**
     * Final reference to the owning activity, fixed at construction.
     */
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{157, 1});
    }

    UserLoginActivity$12(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    /**
     * isSuccess gives the outcome, and message comes with either result.
     */
    @Override
    public native void onResult(boolean isSuccess, String message);
}
