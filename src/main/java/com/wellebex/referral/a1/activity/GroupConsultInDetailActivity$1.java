package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

/**
 * Toolbar menu handler; its boolean result tells the toolbar whether the click was consumed.
 */
class GroupConsultInDetailActivity$1 implements Toolbar.OnMenuItemClickListener {
    final GroupConsultInDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5618, 1});
    }

    GroupConsultInDetailActivity$1(GroupConsultInDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native boolean onMenuItemClick(MenuItem item);
}
