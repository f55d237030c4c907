/*
 * Tap on the diagnosis area: opens the diagnosis picker through pickDiagnosis, whose result
 * onActivityResult turns into tags.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ConsultOpinionReportActivity$8 extends OnClickEffectiveListener {
    final ConsultOpinionReportActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9587, 1});
    }

    ConsultOpinionReportActivity$8(ConsultOpinionReportActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClickEffective(View view) {
        this$0.pickDiagnosis();
    }
}
