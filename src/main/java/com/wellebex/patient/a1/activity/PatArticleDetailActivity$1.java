package com.wellebex.patient.a1.activity;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class PatArticleDetailActivity$1  extends OnClickEffectiveListener {
    /**
     * Owning activity; it stays reachable for as long as the view keeps this listener.
     */
    final PatArticleDetailActivity this$0;

    PatArticleDetailActivity$1(PatArticleDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public native void onClickEffective(View v);
}
