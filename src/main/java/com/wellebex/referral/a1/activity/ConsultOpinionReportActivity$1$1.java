/*
 * Retry action put on the failure view after the report fails to load. A tap switches the screen
 * back to the success view and asks for the report again through getConsReport.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ConsultOpinionReportActivity$1$1 extends OnClickEffectiveListener {
    final ConsultOpinionReportActivity$1 this$1;

    static {
        fixHelper.fixfunc(new int[]{9070, 1});
    }

    ConsultOpinionReportActivity$1$1(ConsultOpinionReportActivity$1 listener) {
        this.this$1 = listener;
    }

    @Override
    public void onClickEffective(View view) {
        ConsultOpinionReportActivity.access$200(this$1.this$0, ConsultOpinionReportActivity.access$100());
        this$1.this$0.getConsReport();
    }
}
