package com.wellebex.prescription.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

/**
 * Click listener bound to one holder and one item. Both fields are final, so a later rebind of the
 * holder cannot change which item it uses.
 */
class DrugOrderCreateViewHolder$1 implements View.OnClickListener {
    final DrugOrderCreateViewHolder this$0;
    final PrescriptionDrugUsageBackRes val$itemData;

    static {
        fixHelper.fixfunc(new int[]{10123, 1});
    }

    DrugOrderCreateViewHolder$1(DrugOrderCreateViewHolder holder, PrescriptionDrugUsageBackRes itemData) {
        this.this$0 = holder;
        val$itemData = itemData;
    }

    @Override
    public native void onClick(View view);
}
