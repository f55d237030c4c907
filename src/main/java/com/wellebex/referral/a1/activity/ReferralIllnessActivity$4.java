/*
 * Carries one grid's two request codes into the picture-source dialog. When the user picks an
 * entry, its position goes to openPhotoSource together with the camera code (val$takeCode) and
 * album code (val$getCode) of the grid that opened the dialog.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.listener.IDialogSelectListener;

class ReferralIllnessActivity$4 implements IDialogSelectListener {
    final /* synthetic */ ReferralIllnessActivity this$0;
    final /* synthetic */ int val$takeCode;
    final /* synthetic */ int val$getCode;

    ReferralIllnessActivity$4(ReferralIllnessActivity referralIllnessActivity, int takeCode, int getCode) {
        this.this$0 = referralIllnessActivity;
        this.val$takeCode = takeCode;
        this.val$getCode = getCode;
    }

    static {
        fixHelper.fixfunc(new int[]{9800, 1});
    }

    @Override
    public void onItemSelect(String data, int position) {
        // The entry's text is ignored; only its position matters.
        this$0.openPhotoSource(position, val$takeCode, val$getCode);
    }
}
