/*
 * Opens the remark editor with relationId and the current remark, and asks for a result under
 * REQUEST_REMARK so onActivityResult can show the new remark.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Holds the activity strongly for as long as this listener is referenced. onClickEffective
 * handles the click.
 */
class PatientDetailClickListener extends OnClickEffectiveListener {
	final PatientDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{881, 1});
	}

	PatientDetailClickListener(PatientDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClickEffective(View v) {
		// 修改备注
		Intent intent = new Intent(activity, PatientRemarkEditActivity.class);
		// relationId may be 0 when the answer had none; it is passed as it is.
		intent.putExtra(PatientDetailActivity.RELATION_ID, activity.relationId());
		intent.putExtra(PatientDetailActivity.REMARK, activity.patRemark());
		activity.startActivityForResult(intent, PatientDetailActivity.REQUEST_REMARK);
	}
}
