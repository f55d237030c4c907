/*
 * Turns a pop menu choice into a confirm dialog: the message asks about deleting the named
 * patient, and the item id becomes the dialog type, so DELETE_FRIEND leads to the delete request.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.view.PopMenuSpinner;

class PatientDetailPopMenuListener implements PopMenuSpinner.OnPopMenuItemSelectListener {
	final PatientDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{975, 1});
	}

	PatientDetailPopMenuListener(PatientDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPopMenuItemSelect(PopMenuEntity entity) {
		activity.showConfirmDialog(activity.getString(com.wellebex.R.string.pat_detail_delete_confirm, activity.patName()), entity.getItemId());
	}
}
