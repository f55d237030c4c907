/*
 * Positive-button callback of a confirm dialog that holds the text to submit. Confirming passes
 * that text to the activity's subConsOpinion through access$2800.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class ConsultOpinionReportActivity$3$2 extends MaterialDialog.ButtonCallback {
    final ConsultOpinionReportActivity$3 this$1;
    final String val$content;

    static {
        fixHelper.fixfunc(new int[]{3112, 1});
    }

    ConsultOpinionReportActivity$3$2(ConsultOpinionReportActivity$3 outer, String content) {
        this.this$1 = outer;
        val$content = content;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        ConsultOpinionReportActivity.access$2800(this$1.this$0, val$content);
    }
}
