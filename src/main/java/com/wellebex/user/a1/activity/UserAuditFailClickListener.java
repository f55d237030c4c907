/*
 * Handles the reapply tap on UserAuditFailActivity by calling its access$100. That call opens the
 * licence upload page over the auditing page and closes the fail screen.
 */
package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserAuditFailClickListener extends OnClickEffectiveListener {

    final UserAuditFailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4254, 1});
    }

    UserAuditFailClickListener(UserAuditFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View view) {
        UserAuditFailActivity.access$100(activity);
    }

}
