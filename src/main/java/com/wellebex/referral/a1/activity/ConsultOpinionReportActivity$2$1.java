/*
 * Retry action put on the failure view after the opinion fails to load. A tap switches back to the
 * success view and asks for the opinion again through getConsOpinion.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ConsultOpinionReportActivity$2$1 extends OnClickEffectiveListener {
    final ConsultOpinionReportActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{606, 1});
    }

    ConsultOpinionReportActivity$2$1(ConsultOpinionReportActivity$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public void onClickEffective(View view) {
        ConsultOpinionReportActivity.access$1200(this$1.this$0, ConsultOpinionReportActivity.access$1100());
        this$1.this$0.getConsOpinion();
    }
}
