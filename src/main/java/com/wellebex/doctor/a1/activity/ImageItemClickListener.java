/*
 * Forwards each tap on an image row to DoctorImageChooseActivity.toggleImage with the raw list
 * position; the activity subtracts header rows and ignores taps outside the list.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class ImageItemClickListener implements AdapterView.OnItemClickListener{
	static {
		fixHelper.fixfunc(new int[]{5140, 1});
	}

	ImageItemClickListener(DoctorImageChooseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.toggleImage(position);
	}
	final DoctorImageChooseActivity activity;
}
