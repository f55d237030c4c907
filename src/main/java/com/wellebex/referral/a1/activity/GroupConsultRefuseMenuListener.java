package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

/**
 * 菜单事件
 */
class GroupConsultRefuseMenuListener implements Toolbar.OnMenuItemClickListener {
    /**
     * Final and set once. This listener keeps the activity reachable for as long as the listener
     * is reachable.
     */
    private final GroupConsultRefuseActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4032, 1});
    }

    GroupConsultRefuseMenuListener(GroupConsultRefuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.submit();
        return true;
    }
}
