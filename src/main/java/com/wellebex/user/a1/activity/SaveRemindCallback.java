/*
 * Handles the unsaved-changes dialog shown on back. Choosing save dismisses it and runs
 * validation, then the save, through access$200. Declining dismisses it and closes the screen
 * without saving.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 功能：保存提醒回调
 */
class SaveRemindCallback extends MaterialDialog.ButtonCallback {
    final UserIndividualityDetailActivity activity;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{1678, 1679});
    }

    SaveRemindCallback(UserIndividualityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
        // If validation fails here, the screen stays open and shows its toast instead of closing.
        UserIndividualityDetailActivity.access$200(activity);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
