/*
 * Add button of one drug list row: an effective click hands the row's position and drug to the
 * holder's OnDrugAddListener. The listener is read through access$000 at click time, and the click
 * does nothing when it is null.
 */
package com.wellebex.prescription.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;

class PrescriptionDrugListViewHolder$1 extends OnClickEffectiveListener {
    final PrescriptionDrugListViewHolder this$0;
    final int val$position;
    final PrescriptionDrugsListRes val$itemData;

    static {
        fixHelper.fixfunc(new int[]{4521, 1});
    }

    PrescriptionDrugListViewHolder$1(PrescriptionDrugListViewHolder holder, int position, PrescriptionDrugsListRes itemData) {
        this.this$0 = holder;
        val$position = position;
        val$itemData = itemData;
    }

    @Override
    public void onClickEffective(View view) {
        // The listener comes from the holder's constructor and can be null, hence the check before
        // calling it.
        if (PrescriptionDrugListViewHolder.access$000(this$0) != null) {
            PrescriptionDrugListViewHolder.access$000(this$0).addListener(val$position, val$itemData);
        }
    }
}
