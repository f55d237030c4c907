package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Click handler tied to one activity; this$0 is set once here and keeps that activity reachable.
 */
class ConsultationDocListActivity$1 extends OnClickEffectiveListener {
    final ConsultationDocListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{4951, 1});
    }

    ConsultationDocListActivity$1(ConsultationDocListActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public native void onClickEffective(View v);
}
