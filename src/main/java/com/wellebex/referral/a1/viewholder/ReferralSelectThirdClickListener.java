/*
 * Handles a tap on the doctor row of the referral selection header by passing the bound
 * ReferralTransfer to onClickThirdLayout on the callback the holder was built with.
 */
package com.wellebex.referral.a1.viewholder;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;

/**
 * Description: 选择医生
 * 
 */
class ReferralSelectThirdClickListener extends OnClickEffectiveListener {
	final ReferralSelectViewHolder holder;
	final ReferralTransfer itemData;

	ReferralSelectThirdClickListener(ReferralSelectViewHolder referralSelectViewHolder, ReferralTransfer itemData) {
		this.holder = referralSelectViewHolder;
		this.itemData = itemData;
	}

	@Override
	public void onClickEffective(View view) {
		ReferralSelectViewHolder.getListener(holder).onClickThirdLayout(itemData);
	}
}
