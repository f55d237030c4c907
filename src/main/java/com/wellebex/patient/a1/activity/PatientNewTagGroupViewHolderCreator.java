/*
 * Supplies the list's rows: each call returns a new PatientNewTagGroupViewHolder that gets the
 * activity, and the position is not used.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.patient.a1.viewholder.PatientNewTagGroupViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.tag.TagVoRes;

class PatientNewTagGroupViewHolderCreator implements ViewHolderCreator<TagVoRes> {
	final PatientNewTagGroupActivity activity;

	static {
		fixHelper.fixfunc(new int[]{8194, 1});
	}

	PatientNewTagGroupViewHolderCreator(PatientNewTagGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public ViewHolderBase<TagVoRes> createViewHolder(int position) {
		return new PatientNewTagGroupViewHolder(activity);
	}
}
