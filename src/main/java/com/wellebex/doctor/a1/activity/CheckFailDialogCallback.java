/*
 * Button handler for a MaterialDialog on the rejection edit screen. Either button, when it is
 * given a dialog, dismisses that dialog.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 询证不通过对话框点击回调方法
 */
class CheckFailDialogCallback extends MaterialDialog.ButtonCallback{

    final DoctorCheckFailEditActivity activity;

    CheckFailDialogCallback(DoctorCheckFailEditActivity activity){
        this.activity = activity;
    }

	// 取消确认订单对话框
	@Override
	public void onNegative(MaterialDialog dialog) {
		// A null dialog is ignored here and in onPositive.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	// 确认询证单
	@Override
	public void onPositive(MaterialDialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
