/*
 * Minus button of an editable drug order row: each click lowers the bound item's drug count by
 * one, stopping at one. It then writes the count into the row's number text, so the text and the
 * item show the same value.
 */
package com.wellebex.prescription.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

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
    public void onClick(View view) {
        // One less, but at least one.
        if (val$itemData.getDrugNum() != null && val$itemData.getDrugNum() > 1) {
            val$itemData.setDrugNum(val$itemData.getDrugNum() - 1);
        }
        DrugOrderCreateViewHolder.access$000(this$0).setText(String.valueOf(val$itemData.getDrugNum()));
    }
}
