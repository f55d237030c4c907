/*
 * Retry click for the failure view: it switches the screen back to the content view and requests
 * the consultation details again. A new $7 handles the result.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class GroupConsultInDetailActivity$7$1 extends OnClickEffectiveListener {
    final GroupConsultInDetailActivity$7 this$1;

    static {
        fixHelper.fixfunc(new int[]{4646, 1});
    }

    GroupConsultInDetailActivity$7$1(GroupConsultInDetailActivity$7 outer) {
        super();
        this.this$1 = outer;
    }

    @Override
    public void onClickEffective(View v) {
        GroupConsultInDetailActivity.access$1600(this$1.this$0, GroupConsultInDetailActivity.access$1500());
        GroupConsultInDetailActivity.access$1900(this$1.this$0);
    }
}
