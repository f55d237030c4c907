/*
 * Counts quick clicks on the login logo, but only when Handler_System.isDebug() is true. Clicks
 * more than 2000 ms apart restart the count. Every fifth quick click resets the count and shows a
 * toast when isEnableDebugActivity() returns false.
 */
package com.wellebex.user.a1.activity;

import android.os.SystemClock;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.util.Handler_System;

/**
 * 登录界面的点击监听
 */
class UserLoginActivity$2 implements View.OnClickListener {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6112, 1});
    }

    UserLoginActivity$2(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Handler_System.isDebug()) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // 连续点击：与上一次点击相隔 2 秒以上重新计数
        if (now - UserLoginActivity.access$200(this$0) > 2000) {
            UserLoginActivity.access$302(this$0, 0);
        }
        UserLoginActivity.access$202(this$0, now);
        // GOAL_COUNT（5）次连续点击进入开发者设置
        if (UserLoginActivity.access$308(this$0) + 1 >= 5) {
            UserLoginActivity.access$302(this$0, 0);
            if (!this$0.isEnableDebugActivity()) {
                this$0.showToast("抱歉，当前界面不支持健康大数据测试!");
            }
        }
    }
}
