/*
 * Routes toolbar menu clicks on the detail screen. Only the delete item acts, and it opens the
 * delete confirmation dialog through access$000.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.R;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

/**
 * 功能：服务详情菜单事件
 */
class DetailMenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    final UserIndividualityDetailActivity activity;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{1490, 1});
    }

    DetailMenuItemClickListener(UserIndividualityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_delete_service) {
            UserIndividualityDetailActivity.access$000(activity);
        }
        // Returns true for every item, including ones it ignores, so each click counts as handled.
        return true;
    }
}
