package com.wellebex.patient.a1.activity;

import com.wellebex.netbus.a1.request.SystemRequestManager;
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
    public void onClickEffective(View v) {
        // What publishing needs to know comes first (system parameter PUBLISH_ARTICLE_INTRO).
        SystemRequestManager.getSysParam(this$0, "PUBLISH_ARTICLE_INTRO", new PatEducationListActivity$4$1(this));
    }
}
