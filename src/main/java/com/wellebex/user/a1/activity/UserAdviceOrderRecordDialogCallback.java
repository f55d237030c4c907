package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class UserAdviceOrderRecordDialogCallback extends MaterialDialog.ButtonCallback {

    final UserAdviceOrderRecordActivity activity;

    static {
        fixHelper.fixfunc(new int[]{10118, 1});
    }

    UserAdviceOrderRecordDialogCallback(UserAdviceOrderRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the positive button is overridden; the other buttons keep ButtonCallback's behaviour.
     * A frozen service's records are not shown: the screen closes.
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.finish();
    }
}
