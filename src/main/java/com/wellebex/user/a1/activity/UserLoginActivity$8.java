/*
 * Handles the reply to the SMS code request. A true result starts a 60-second countdown that ticks
 * each second and sets isOnTick, so sendSmsCode refuses repeats until the timer's onFinish clears
 * the flag; focus then moves to the code field. False, null or a failed request re-enable the
 * SMS-code text that sendSmsCode had disabled.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 返回 Boolean 结果的请求回调
 */
class UserLoginActivity$8 implements IHttpRequestListener {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6167, 6168, 6169});
    }

    UserLoginActivity$8(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    public void onSuccess(Boolean obj, List<Boolean> objList, String message) {
        if (obj != null && obj) {
            // 验证码已发出：倒计时 60 秒后才能再次获取
            UserLoginActivity.MessageCodeCount count = this$0.new MessageCodeCount(60000, 1000);
            // The timer is kept in messageCodeCount so that finish and onDestroy can cancel it.
            UserLoginActivity.access$902(this$0, count);
            UserLoginActivity.access$1802(this$0, true);
            count.start();
            UserLoginActivity.access$1500(this$0).requestFocus();
        } else {
            UserLoginActivity.access$1700(this$0, true);
        }
    }

    @Override
    public void onFail(String errorNo, String errorMessage) {
        UserLoginActivity.access$1700(this$0, true);
        this$0.showToast(errorMessage);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object obj, List objList, String message) {
        if (obj instanceof Boolean) {
            onSuccess((Boolean) obj, (List<Boolean>) objList, message);
        }
    }
}
