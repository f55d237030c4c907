/*
 * Toolbar menu listener added by addCancelMenu: any item click opens the cancel confirmation
 * through askCancel, and the listener returns true to mark the click as handled.
 */
package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

class ReferralOutDetailActivity$5 implements Toolbar.OnMenuItemClickListener {
    static {
        fixHelper.fixfunc(new int[]{8289, 1});
    }

    ReferralOutDetailActivity$5(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.askCancel();
        return true;
    }
}
