/*
 * Handles a tap on a recommended doctor row by passing the bound position and doctor to the holder
 * callback's onItemSelected.
 */
package com.wellebex.referral.a1.viewholder;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;

/**
 * Description: 推荐医生列表 选择医生
 */
class ReferralDocSelectClickListener extends OnClickEffectiveListener {

    final ReferralDocListViewHolder holder;
    final ReferralDocRes itemData;
    final int position;

    ReferralDocSelectClickListener(ReferralDocListViewHolder itemViewHolder, ReferralDocRes itemData, int position) {
        this.holder = itemViewHolder;
        this.itemData = itemData;
        this.position = position;
    }

    @Override
    public void onClickEffective(View view) {
        // The callback is looked up through getListener on each tap, so it is the one the holder
        // was built with.
        ReferralDocListViewHolder.getListener(holder).onItemSelected(position, itemData);
    }
}
