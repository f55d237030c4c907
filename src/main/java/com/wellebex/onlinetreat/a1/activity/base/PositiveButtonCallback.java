/*
 * Handles the hang-up confirmation dialog: the positive button calls the subclass's hangUpVideo,
 * and the negative button is not overridden here.
 */
package com.wellebex.onlinetreat.a1.activity.base;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PositiveButtonCallback extends MaterialDialog.ButtonCallback {

    final OnlineChatBaseActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4162, 1});
    }

    PositiveButtonCallback(final OnlineChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.hangUpVideo();
    }

}
