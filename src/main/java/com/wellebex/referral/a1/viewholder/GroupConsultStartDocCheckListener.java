/*
 * Forwards a checkbox change on a new-consultation doctor row to the holder's doctor callback,
 * passing the bound doctor and the new checked state.
 */
package com.wellebex.referral.a1.viewholder;

import android.widget.CompoundButton;

import com.wellebex.netbus.a1.response.doctor.DocVoRes;

/**
 * Description: 新发起医生列表选择
 * 
 */
class GroupConsultStartDocCheckListener implements CompoundButton.OnCheckedChangeListener {
	final GroupConsultStartDocViewHolder holder;
	final DocVoRes itemData;

	GroupConsultStartDocCheckListener(GroupConsultStartDocViewHolder holder, DocVoRes item) {
		this.holder = holder;
		this.itemData = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The holder attaches this listener only after confirming that its callback is non-null,
		// so the lookup here finds a callback to call.
		if (isChecked) {
			GroupConsultStartDocViewHolder.getListener(holder).onConsultDoctorSelect(itemData, true);
		} else {
			GroupConsultStartDocViewHolder.getListener(holder).onConsultDoctorSelect(itemData, false);
		}
	}
}
