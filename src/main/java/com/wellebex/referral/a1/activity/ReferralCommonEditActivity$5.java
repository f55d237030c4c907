/*
 * Buttons of the discard dialog that backConfirmEvent opens when the text has changed: confirm
 * finishes the edit screen without calling setResult, and the negative button leaves the edit in
 * place.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class ReferralCommonEditActivity$5 extends MaterialDialog.ButtonCallback {

    final ReferralCommonEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9088, 9089});
    }

    @Override
    public void onNegative(MaterialDialog materialDialog) {
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        this$0.finish();
    }

    ReferralCommonEditActivity$5(ReferralCommonEditActivity activity) {
        this.this$0 = activity;
    }
}
