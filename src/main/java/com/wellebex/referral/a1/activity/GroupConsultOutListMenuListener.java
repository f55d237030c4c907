package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

/**
 * 菜单事件
 */
class GroupConsultOutListMenuListener implements Toolbar.OnMenuItemClickListener {
    /**
     * Final and set once. This listener keeps the activity reachable for as long as the listener
     * is reachable.
     */
    private final GroupConsultOutListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5247, 1});
    }

    GroupConsultOutListMenuListener(GroupConsultOutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.startGroupConsult();
        return true;
    }
}
