/*
 * Click handler for the section filter: it opens ConsultSectionListActivity for a result under
 * REQUEST_SECT. That page returns the ticked sections as a JSON string, which
 * ConsultationDocListActivity parses in onActivityResult.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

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
    public void onClickEffective(View v) {
        this$0.startActivityForResult(new Intent(this$0, ConsultSectionListActivity.class), ConsultationDocListActivity.REQUEST_SECT);
    }
}
