/*
 * Enter-room button handler: it has GroupConsultInDetailActivity open the group chat for this
 * consultation.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class GroupConsultInDetailActivity$3 extends OnClickEffectiveListener {
    final GroupConsultInDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5599, 1});
    }

    GroupConsultInDetailActivity$3(GroupConsultInDetailActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void onClickEffective(View v) {
        GroupConsultInDetailActivity.access$300(this$0);
    }
}
