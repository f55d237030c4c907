package com.wellebex.patient.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * Receives the clicked row's position and id. It keeps the activity reachable for as long as the
 * list view holds it.
 */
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
	public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
}
