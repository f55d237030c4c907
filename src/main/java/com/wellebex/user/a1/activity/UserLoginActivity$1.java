/*
 * Opens UserCustomTextActivity for either the agreement text or the help text. It passes a bizType
 * code and a title, and for the agreement it also passes the string held in the clicked view's
 * tag.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 登录界面的点击监听
 */
class UserLoginActivity$1 extends OnClickEffectiveListener {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6072, 1});
    }

    UserLoginActivity$1(UserLoginActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void onClickEffective(View v) {
        Intent intent = new Intent(this$0, UserCustomTextActivity.class);
        // The agreement branch sends the view's tag as "value". setViewData fills that tag from
        // the product-info reply, so until that reply arrives the tag, and with it the extra, is
        // null.
        if (v.getId() == R.id.userAgreementText) {
            // 用户协议：内容是产品信息返回时放在链接上的
            intent.putExtra("bizType", UserEnums.UserBizType.Agreement.getCode());
            intent.putExtra("title", this$0.getString(R.string.user_login_agreement_title));
            intent.putExtra("value", (String) v.getTag());
        } else if (v.getId() == R.id.userExplainText) {
            intent.putExtra("bizType", UserEnums.UserBizType.UseHelp.getCode());
            intent.putExtra("title", this$0.getString(R.string.user_login_help_title));
        } else {
            return;
        }
        this$0.startActivity(intent);
    }
}
