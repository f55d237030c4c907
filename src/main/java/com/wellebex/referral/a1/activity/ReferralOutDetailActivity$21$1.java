/*
 * Click handler of the failure view that the detail request's onFail installs. It switches back to
 * the success view and then reloads the detail through onEventMainThread, the same path a refresh
 * event takes.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.event.ReferralOutDetailRefreshEvent;

class ReferralOutDetailActivity$21$1 implements View.OnClickListener {
    static {
        fixHelper.fixfunc(new int[]{3360, 1});
    }

    ReferralOutDetailActivity$21$1(ReferralOutDetailActivity$21 requestListener) {
        this.requestListener = requestListener;
    }

    final ReferralOutDetailActivity$21 requestListener;

    @Override
    public void onClick(View view) {
        requestListener.activity.setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
        requestListener.activity.onEventMainThread(new ReferralOutDetailRefreshEvent());
    }
}
