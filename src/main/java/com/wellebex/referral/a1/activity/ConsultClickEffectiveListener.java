/*
 * Routes an effective click on the detail screen's bottom button to the activity's onSubmitClick,
 * which either submits a draft record or opens the consultation room.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ConsultClickEffectiveListener extends OnClickEffectiveListener {

    private final GroupConsultOutDetailActivity outer;

    static {
        fixHelper.fixfunc(new int[]{2809, 1});
    }

    ConsultClickEffectiveListener(GroupConsultOutDetailActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClickEffective(View v) {
        outer.onSubmitClick();
    }
}
