/*
 * Handles the logout tap on UserAuditingActivity by calling the application's logoutProcess with
 * true. What that flag selects is decided inside WellebexJTApplication.
 */
package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserAuditingClickListener extends OnClickEffectiveListener {
    final UserAuditingActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4595, 1});
    }

    UserAuditingClickListener(UserAuditingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClickEffective(View view) {
        // 退出登录：回到登录页
        WellebexJTApplication.getInstance().logoutProcess(true);
    }
}
