package com.wellebex.patient.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Holds the activity strongly for as long as this listener is referenced. onClickEffective is
 * handled here.
 */
class PatientDetailClickListenerThree extends OnClickEffectiveListener {
	final PatientDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1055, 1});
	}

	PatientDetailClickListenerThree(PatientDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClickEffective(View v) {
		// 我的患者：发消息；其他患者：加为我的患者
		if (activity.relationId() > 0) {
			activity.sendMssage();
		} else {
			activity.addForFriend();
		}
	}
}
