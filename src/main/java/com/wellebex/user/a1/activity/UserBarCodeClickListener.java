/*
 * When the QR dialog's content is tapped, it closes the dialog and then finishes
 * UserBarCodeActivity. Because the dialog is dismissed first, onDestroy finds it no longer
 * showing.
 */
package com.wellebex.user.a1.activity;

import android.app.AlertDialog;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserBarCodeClickListener extends OnClickEffectiveListener {
	final UserBarCodeActivity activity;
	final AlertDialog dialog;

	static {
		fixHelper.fixfunc(new int[]{8253, 1});
	}

	UserBarCodeClickListener(UserBarCodeActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClickEffective(View view) {
		dialog.dismiss();
		activity.finish();
	}
}
