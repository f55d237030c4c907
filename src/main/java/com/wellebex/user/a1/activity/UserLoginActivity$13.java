/*
 * Routes the user after login by the auditStatus text in the login-count reply. "1" opens
 * MainActivity by class name and finishes the login page. "2" opens UserAuditingActivity, "0"
 * opens UserAuditFailActivity, and any other value, including null, stacks UserAuditingActivity
 * under UserUploadLicenceActivity. In those three audit cases the login page stays open. A failed
 * request only shows a toast.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserLoginCountRes;

import java.util.List;

/**
 * 判断用户是否第一次登陆的请求回调
 */
class UserLoginActivity$13 implements IHttpRequestListener {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{139, 140, 141});
    }

    UserLoginActivity$13(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onFail(String errorNo, String errorMessage) {
        this$0.showToast(errorMessage);
    }

    public void onSuccess(UserLoginCountRes obj, List<UserLoginCountRes> objList, String message) {
        String auditStatus = obj == null ? null : obj.getAuditStatus();
        Intent intent = new Intent();
        // The constant comes first in each equals, so a null reply or null status falls through to
        // the last branch without error.
        if ("1".equals(auditStatus)) {
            // 审核已通过：进入主页面
            intent.setClassName(this$0, "com.wellebex.main.a1.activity.MainActivity");
            this$0.startActivity(intent);
            this$0.finish();
            return;
        }
        // 首次登录或还未通过审核：进入身份审核流程（审核中 / 审核不通过 / 上传执业证）
        if ("2".equals(auditStatus)) {
            intent.setClass(this$0, UserAuditingActivity.class);
        } else if ("0".equals(auditStatus)) {
            intent.setClass(this$0, UserAuditFailActivity.class);
        } else {
            // 还未提交：上传执业证，提交后回到审核中页面
            this$0.startActivities(new Intent[]{new Intent(this$0, UserAuditingActivity.class),
                    new Intent(this$0, UserUploadLicenceActivity.class)});
            // Returns so the single startActivity below is skipped. The two pages are already
            // started as a stack with the upload page on top, so backing out of it lands on the
            // auditing page.
            return;
        }
        this$0.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object obj, List objList, String message) {
        if (obj instanceof UserLoginCountRes) {
            onSuccess((UserLoginCountRes) obj, (List<UserLoginCountRes>) objList, message);
        }
    }
}
