/*
 * Supplies the bonus pool list adapter with its row holders, one kind for every row.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.doctor.a1.viewholder.DoctorBonusPoolViewHolder;
import com.wellebex.netbus.a1.response.doctor.DctRewardAccountRes;

/**
 * 描述:创建列表的ViewHolder
 */
class BonusPoolItemHolderCreator implements ViewHolderCreator<DctRewardAccountRes> {

    final DoctorBonusPoolListActivity activity;

    BonusPoolItemHolderCreator(DoctorBonusPoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolderBase<DctRewardAccountRes> createViewHolder(int position) {
        // A new DoctorBonusPoolViewHolder is built on each call, and the position does not change
        // which kind of holder is returned.
        return new DoctorBonusPoolViewHolder();
    }
}
