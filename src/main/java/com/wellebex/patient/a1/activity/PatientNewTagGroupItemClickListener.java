/*
 * Opens PatientTagMemberActivity for the tapped group, passing its id and name.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import android.content.Intent;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class PatientNewTagGroupItemClickListener extends OnItemClickEffectiveListener {
	final PatientNewTagGroupActivity activity;

	static {
		fixHelper.fixfunc(new int[]{8196, 1});
	}

	PatientNewTagGroupItemClickListener(PatientNewTagGroupActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
		// The list's header row comes first.
		int index = position - activity.listView().getHeaderViewsCount();
		// Positions that map to no adapter item are ignored.
		if (index < 0 || index >= activity.adapter().getCount()) {
			return;
		}
		TagVoRes tag = activity.adapter().getItem(index);
		Intent intent = new Intent(activity, PatientTagMemberActivity.class);
		intent.putExtra(PatientTagMemberActivity.TAG_ID, tag.getTagId());
		intent.putExtra(PatientTagMemberActivity.TAG_NAME, tag.getTagName());
		activity.startActivity(intent);
	}
}
