/*
 * Click handler for the add button of one drug row, capturing the adapter, row position and drug
 * item at bind time. An accepted click passes them to the adapter's OnDrugAddListener, read
 * through access$700 at click time. With no listener set, the click does nothing. No added-state
 * check is made here.
 */
package com.wellebex.prescription.a1.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;

class PrescriptionDrugsAdapter$1 extends OnClickEffectiveListener {
    final PrescriptionDrugsAdapter this$0;
    final int val$position;
    final PrescriptionDrugsListRes val$item;

    static {
        fixHelper.fixfunc(new int[]{6679, 1});
    }

    PrescriptionDrugsAdapter$1(PrescriptionDrugsAdapter adapter, int position, PrescriptionDrugsListRes item) {
        super();
        this$0 = adapter;
        val$position = position;
        val$item = item;
    }

    @Override
    public void onClickEffective(View view) {
        if (PrescriptionDrugsAdapter.access$700(this$0) != null) {
            PrescriptionDrugsAdapter.access$700(this$0).addListener(val$position, val$item);
        }
    }

}
