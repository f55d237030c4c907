/*
 * Plus button of an editable drug order row: each click raises the bound item's drug count by one
 * and shows the new count in the row's number text.
 */
package com.wellebex.prescription.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

class DrugOrderCreateViewHolder$2 implements View.OnClickListener {
    final DrugOrderCreateViewHolder this$0;
    final PrescriptionDrugUsageBackRes val$itemData;

    static {
        fixHelper.fixfunc(new int[]{10102, 1});
    }

    DrugOrderCreateViewHolder$2(DrugOrderCreateViewHolder holder, PrescriptionDrugUsageBackRes itemData) {
        this.this$0 = holder;
        val$itemData = itemData;
    }

    @Override
    public void onClick(View view) {
        // A null count becomes 1 rather than failing on unboxing, and 4 becomes 5. No upper limit
        // is applied.
        val$itemData.setDrugNum(val$itemData.getDrugNum() == null ? 1 : val$itemData.getDrugNum() + 1);
        DrugOrderCreateViewHolder.access$000(this$0).setText(String.valueOf(val$itemData.getDrugNum()));
    }
}
