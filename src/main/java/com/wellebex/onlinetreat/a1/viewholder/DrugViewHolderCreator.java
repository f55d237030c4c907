/*
 * Supplies drug row view holders for a list adapter, and gives every holder the total drug count
 * so each row can decide whether to show a sequence number.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.emr.EmrRpDrugRes;

import java.util.List;

class DrugViewHolderCreator implements ViewHolderCreator<EmrRpDrugRes> {

	final List list;
	final OnlineChatOutPatientOderListViewHolder holder;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{5126, 1});
	}

	DrugViewHolderCreator(OnlineChatOutPatientOderListViewHolder holder2, List list2) {
		holder=holder2;
		list = list2;
	}

	@Override
	public ViewHolderBase<EmrRpDrugRes> createViewHolder(int position) {
		// Position is ignored, and a null list yields size 0, which turns numbering off.
		return new OnlineChatOutPatientDrugListViewHolder(list == null ? 0 : list.size());
	}
}
