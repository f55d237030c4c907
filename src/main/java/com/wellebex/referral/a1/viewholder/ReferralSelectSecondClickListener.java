/*
 * Handles a tap on the department row of the referral selection header by passing the bound
 * ReferralTransfer to onClickSecondLayout on the callback the holder was built with.
 */
package com.wellebex.referral.a1.viewholder;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;

/**
 * Description: 选择科室
 * 
 */
class ReferralSelectSecondClickListener extends OnClickEffectiveListener {
	final ReferralSelectViewHolder holder;
	final ReferralTransfer itemData;

	ReferralSelectSecondClickListener(ReferralSelectViewHolder referralSelectViewHolder, ReferralTransfer itemData) {
		this.holder = referralSelectViewHolder;
		this.itemData = itemData;
	}

	@Override
	public void onClickEffective(View view) {
		ReferralSelectViewHolder.getListener(holder).onClickSecondLayout(itemData);
	}
}
