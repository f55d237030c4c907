/*
 * Opens PatientTagMemberActivity without tag extras, to create a group, unless the list total
 * already reaches the limit from resources.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PatientNewTagGroupClickListener extends OnClickEffectiveListener {
	final PatientNewTagGroupActivity activity;

	static {
		fixHelper.fixfunc(new int[]{8179, 1});
	}

	PatientNewTagGroupClickListener(PatientNewTagGroupActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClickEffective(View v) {
		// A new group, unless the doctor has as many as he may.
		if (activity.adapter().getDataModel().getListPageInfo().getTotal() >= activity.tagGroupMax()) {
			activity.showToast(activity.getString(com.wellebex.R.string.pat_tag_group_max, activity.tagGroupMax()));
			return;
		}
		activity.startActivity(new Intent(activity, PatientTagMemberActivity.class));
	}


}
