/*
 * Handles the two buttons of the delete confirmation dialog on the detail screen. Confirming
 * dismisses the dialog and sends the delete request; cancelling only dismisses it.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 功能：删除提醒回调
 */
class DeleteRemindCallback extends MaterialDialog.ButtonCallback {
    final UserIndividualityDetailActivity activity;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{1640, 1641});
    }

    DeleteRemindCallback(UserIndividualityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
        // Goes through access$100 to deleteIndividualService, whose response arrives in
        // StringListCallback.
        UserIndividualityDetailActivity.access$100(activity);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
