package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

/**
 * 菜单事件
 */
class ReferralAcceptMenuListener implements Toolbar.OnMenuItemClickListener {
    /**
     * Final and set once. This listener keeps the activity reachable for as long as the listener
     * is reachable.
     */
    private final ReferralAcceptActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7445, 1});
    }

    ReferralAcceptMenuListener(ReferralAcceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.submit();
        return true;
    }
}
