/*
 * Click handler for the hospital filter of ConsultationDocListActivity. It opens
 * ReferralHosListActivity with the hospitals chosen so far and waits for its answer under
 * REQUEST_HOS. ConsultationDocListActivity.onActivityResult reads that answer back into selHosList
 * and reloads the list.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.core.listener.OnClickEffectiveListener;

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
    public void onClickEffective(View v) {
        Intent intent = new Intent(this$0, ReferralHosListActivity.class);
        // The single-choice picker: a tapped hospital comes straight back.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, ReferralDataUtil.TO_REFERRAL);
        // The picker receives the current selection list, so it starts from what is already
        // chosen.
        intent.putParcelableArrayListExtra(Constant.INTENT_REFERRAL_TRANSFER_LIST, ConsultationDocListActivity.access$000(this$0));
        this$0.startActivityForResult(intent, ConsultationDocListActivity.REQUEST_HOS);
    }
}
