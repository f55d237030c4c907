/*
 * Tap on the referral row, with three cases: a ticked box is cleared; otherwise an already built
 * receiver dialog is shown again; otherwise getReceivers fetches the receivers and builds the
 * dialog. Only picking a receiver in that dialog ticks the box.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ConsultOpinionReportActivity$9 extends OnClickEffectiveListener {
    final ConsultOpinionReportActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9486, 1});
    }

    ConsultOpinionReportActivity$9(ConsultOpinionReportActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClickEffective(View view) {
        // Recommend the patient for a referral along with the opinion: ticked once its receiver is chosen.
        if (ConsultOpinionReportActivity.access$2700(this$0).isChecked()) {
            ConsultOpinionReportActivity.access$2700(this$0).setChecked(false);
        } else if (ConsultOpinionReportActivity.access$3200(this$0) != null) {
            ConsultOpinionReportActivity.access$3200(this$0).show();
        } else {
            this$0.getReceivers();
        }
    }
}
