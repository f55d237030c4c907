package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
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
    public native void onClickEffective(View v);
}
