/*
 * Handles a tap on the detail text of a recommended doctor row by asking the holder's callback to
 * open that doctor's details, with the position and item of the bind that created this listener.
 */
package com.wellebex.referral.a1.viewholder;

import android.view.View;

import com.wellebex.R;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;

/**
 * Description: 推荐医生列表 查看医生详情
 */
class ReferralDocItemClickListener extends OnClickEffectiveListener {

    final ReferralDocListViewHolder holder;
    final int position;
    final ReferralDocRes itemData;

    ReferralDocItemClickListener(ReferralDocListViewHolder referralDocListViewHolder, int position, ReferralDocRes itemData) {
        this.holder = referralDocListViewHolder;
        this.position = position;
        this.itemData = itemData;
    }

    @Override
    public void onClickEffective(View view) {
        // The holder attaches this listener only to the item_doc_tv_detail view, so the id check
        // passes for those taps.
        if (view.getId() == R.id.item_doc_tv_detail) {
            ReferralDocListViewHolder.getListener(holder).gotoDocDetail(position, itemData);
        }
    }
}
