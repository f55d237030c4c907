package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * MaterialDialog 监听
 */
class GroupConsultStartDialogCallback extends MaterialDialog.ButtonCallback {
    /**
     * Final and set once. Both buttons, positive and negative, are handled with this same activity
     * instance.
     */
    private final GroupConsultStartActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7274, 7275});
    }

    GroupConsultStartDialogCallback(GroupConsultStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.finish();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
