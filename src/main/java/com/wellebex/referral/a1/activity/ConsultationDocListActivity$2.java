package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Second click handler; like the first, it holds its activity for its whole lifetime.
 */
class ConsultationDocListActivity$2 extends OnClickEffectiveListener {
    final ConsultationDocListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{4996, 1});
    }

    ConsultationDocListActivity$2(ConsultationDocListActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public native void onClickEffective(View v);
}
