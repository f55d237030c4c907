package com.wellebex.patient.a1.activity;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class PatEducationListActivity$4  extends OnClickEffectiveListener {
    /**
     * Owning activity; it stays reachable for as long as the view keeps this listener.
     */
    final PatEducationListActivity this$0;

    PatEducationListActivity$4(PatEducationListActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public native void onClickEffective(View v);
}
