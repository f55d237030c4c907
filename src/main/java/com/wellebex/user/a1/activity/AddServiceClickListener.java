/*
 * Opens the detail screen from the list screen's add button without a service id, so the detail
 * screen starts as an empty form for a new service.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;

/**
 * 功能：添加服务按钮点击事件
 */
class AddServiceClickListener implements View.OnClickListener {
    final UserIndividualityActivity activity;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{10589, 1});
    }

    AddServiceClickListener(UserIndividualityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, UserIndividualityDetailActivity.class));
    }
}
