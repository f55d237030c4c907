package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * description: 布局点击事件
 */
class GroupConsultOutListClickListener implements View.OnClickListener {
    /**
     * Set once, so this listener is bound to a single activity and keeps it reachable.
     */
    private final GroupConsultOutListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5229, 1});
    }

    GroupConsultOutListClickListener(GroupConsultOutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startGroupConsult();
    }
}
