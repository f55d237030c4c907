package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
import com.wellebex.R;

class ReferralInDetailActivity$1 implements Toolbar.OnMenuItemClickListener {
    final /* synthetic */ ReferralInDetailActivity this$0;

    ReferralInDetailActivity$1(ReferralInDetailActivity referralInDetailActivity) {
        this.this$0 = referralInDetailActivity;
    }

    static {
        // Registers the id of onMenuItemClick when the class is first initialized; returning true
        // marks the item handled.
        fixHelper.fixfunc(new int[]{11661, 1});
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.a1_referral_accept_item) {
            this$0.acceptPatientFromMenu();
        } else if (menuItem.getItemId() == R.id.a1_referral_refuse_item) {
            this$0.showRefuseMenu();
        }
        return true;
    }
}
