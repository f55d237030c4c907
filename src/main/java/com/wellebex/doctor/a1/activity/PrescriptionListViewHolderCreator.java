/*
 * Supplies the consultation order list adapter with row holders, each one built with
 * DoctorCheckPrescriptionListActivity.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.doctor.a1.viewholder.DoctorCheckPrescriptionViewHolder;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;

/**
 * 创建ViewHolder
 */
class PrescriptionListViewHolderCreator implements ViewHolderCreator<ConsulationOrderRes> {


    final DoctorCheckPrescriptionListActivity activity;

    PrescriptionListViewHolderCreator(DoctorCheckPrescriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolderBase<ConsulationOrderRes> createViewHolder(int position) {
        // A fresh DoctorCheckPrescriptionViewHolder is made on each call, whatever the position,
        // with the activity passed to its constructor.
        return new DoctorCheckPrescriptionViewHolder(activity);
    }


}
