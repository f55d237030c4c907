/*
 * Accept-button handler for the invited state: it has GroupConsultInDetailActivity show its
 * confirmation dialog rather than accept at once.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class GroupConsultInDetailActivity$2 extends OnClickEffectiveListener {
    final GroupConsultInDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5600, 1});
    }

    GroupConsultInDetailActivity$2(GroupConsultInDetailActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void onClickEffective(View v) {
        GroupConsultInDetailActivity.access$200(this$0);
    }
}
