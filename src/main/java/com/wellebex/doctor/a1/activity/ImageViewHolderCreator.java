/*
 * Builds a new DoctorImageChooseViewHolder for each row and gives every one the activity's live
 * list of chosen urls. Toggles made in toggleImage therefore show once the adapter redraws; the
 * position argument is not used.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.doctor.a1.viewholder.DoctorImageChooseViewHolder;
import com.wellebex.bridge.entity.db.OnlineChatImageResDB;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;

class ImageViewHolderCreator implements ViewHolderCreator<OnlineChatImageResDB> {
	static {
		fixHelper.fixfunc(new int[]{6664, 1});
	}

	ImageViewHolderCreator(DoctorImageChooseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public ViewHolderBase<OnlineChatImageResDB> createViewHolder(int position) {
		return new DoctorImageChooseViewHolder(activity.getSelectedImageList());
	}
	final DoctorImageChooseActivity activity;
}
