/*
 * Click handler for one diagnosis row's add button. It holds the adapter, row position and item
 * captured when getView bound the row. An accepted click goes to the adapter's listener only when
 * a listener is set and the item is not yet marked added.
 */
package com.wellebex.prescription.a1.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

class PrescriptionDiagnosisAdapter$1 extends OnClickEffectiveListener {
    final PrescriptionDiagnosisAdapter this$0;
    final int val$position;
    final PrescriptionDiagnosisListRes val$item;

    static {
        fixHelper.fixfunc(new int[]{10081, 1});
    }


    PrescriptionDiagnosisAdapter$1(PrescriptionDiagnosisAdapter adapter, int position, PrescriptionDiagnosisListRes item) {
        super();
        this$0 = adapter;
        val$position = position;
        val$item = item;
    }

    @Override
    public void onClickEffective(View view) {
        // isAdded is read from the item at click time, so an item marked added after binding is
        // refused even before its row redraws.
        if (PrescriptionDiagnosisAdapter.access$300(this$0) != null && !val$item.isAdded()) {
            PrescriptionDiagnosisAdapter.access$300(this$0).onAddDisease(val$position, val$item);
        }
    }

}
