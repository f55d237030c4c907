/*
 * Handles a click on a doctor selection row by passing the captured DocVoRes and the clicked view
 * to the holder's IDoctorSelectListener.
 */
package com.wellebex.doctor.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;

/**
 * 选择医生点击监听
 * 
 */
class DoctorSelectItemClickListener implements View.OnClickListener
{
	final DoctorSelectViewHolder	viewHolder;
	final DocVoRes					itemData;

	static
	{
		fixHelper.fixfunc(new int[]{4236, 1});
	}

	DoctorSelectItemClickListener(DoctorSelectViewHolder viewHolder, DocVoRes itemData)
	{
		this.viewHolder = viewHolder;
		this.itemData = itemData;
	}

	@Override
	public void onClick(View v) {
		// Reads the holder's private listener through access$000 at click time. The item is the
		// one bound when this listener was created.
		DoctorSelectViewHolder.access$000(viewHolder).onDoctorSelectRes(itemData, v);
	}
}
