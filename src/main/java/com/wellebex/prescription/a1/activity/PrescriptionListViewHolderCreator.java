/*
 * Supplies the list adapter with row holders: each request gets a new PrescriptionListViewHolder.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.viewholder.PrescriptionListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

class PrescriptionListViewHolderCreator implements ViewHolderCreator<PrescriptionDrugUsageBackRes> {

    final PrescriptionListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{10509, 1});
    }

    PrescriptionListViewHolderCreator(PrescriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolderBase<PrescriptionDrugUsageBackRes> createViewHolder(int viewType) {
        // viewType is not read, so all rows use one kind of holder.
        return new PrescriptionListViewHolder();
    }
}
