/*
 * Sends confirm-button clicks to the activity's sureClicked, which puts the chosen urls into the
 * result and closes the screen.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ImageSureClickListener extends OnClickEffectiveListener{
	static {
		fixHelper.fixfunc(new int[]{6681, 1});
	}

	ImageSureClickListener(DoctorImageChooseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClickEffective(View v) {
		activity.sureClicked();
	}
	final DoctorImageChooseActivity activity;
}
