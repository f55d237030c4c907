package com.wellebex.patient.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.contants.BundleDataContants;
import android.content.Intent;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Holds the activity strongly for as long as this listener is referenced. onClickEffective is
 * handled here.
 */
class PatientDetailClickListenerTwo extends OnClickEffectiveListener {
	final PatientDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{849, 1});
	}

	PatientDetailClickListenerTwo(PatientDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClickEffective(View v) {
		// 编辑患者标签
		Intent intent = new Intent(activity, PatientTagDetailActivity.class);
		intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, activity.patId());
		activity.startActivityForResult(intent, PatientDetailActivity.REQUEST_TAGS);
	}
}
