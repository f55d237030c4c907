/*
 * Click handler that checks the trimmed text from access$2100 and the collection from access$300,
 * then asks for confirmation in a MaterialDialog. The callback given to that dialog depends on the
 * activity's type. Each check stops with its own toast, text first, so an empty opinion is
 * reported before an empty diagnosis.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * The activity's onClickListener: its clicks open the confirm dialogs whose callbacks are
 * ConsultOpinionReportActivity$3$1 and $3$2. Holds the activity in the final this$0 field.
 */
class ConsultOpinionReportActivity$3 extends OnClickEffectiveListener {
    final ConsultOpinionReportActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9747, 1});
    }

    ConsultOpinionReportActivity$3(ConsultOpinionReportActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClickEffective(View v) {
        // trim makes text of only spaces count as empty.
        String content = ConsultOpinionReportActivity.access$2100(this$0).getText().toString().trim();
        if (content.isEmpty()) {
            this$0.showToast(R.string.a1_referral_cons_need_opinion);
            return;
        }
        if (ConsultOpinionReportActivity.access$300(this$0).isEmpty()) {
            this$0.showToast(R.string.a1_referral_need_diagnosis);
            return;
        }
        // Any value other than TYPE_REPORT takes the opinion wording and the $3$2 callback.
        boolean report = ConsultOpinionReportActivity.access$2200(this$0) == ConsultOpinionReportActivity.TYPE_REPORT;
        // Confirm first: a submitted opinion or report cannot be changed.
        new MaterialDialog.Builder(this$0).content(report ? R.string.a1_referral_cons_report_confirm : R.string.a1_referral_cons_opinion_confirm)
                .positiveText(R.string.a1_referral_confirm).negativeText(R.string.a1_referral_cancel)
                .callback(report ? new ConsultOpinionReportActivity$3$1(this, content) : new ConsultOpinionReportActivity$3$2(this, content)).show();
    }
}
