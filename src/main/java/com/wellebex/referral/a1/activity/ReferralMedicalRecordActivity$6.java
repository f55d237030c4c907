/*
 * Listener of the picture-source dialog that carries the two request codes. The chosen position
 * goes to openPhotoSource: position 0 starts the camera with takeCode, and any other position
 * opens the album with getCode.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.listener.IDialogSelectListener;

class ReferralMedicalRecordActivity$6 implements IDialogSelectListener {
    final ReferralMedicalRecordActivity this$0;
    final int val$getCode;
    final int val$takeCode;

    static {
        fixHelper.fixfunc(new int[]{5107, 1});
    }

    /**
     * Both codes are ints and the constructor takes takeCode before getCode, so swapping the
     * arguments would route the camera's result to the album branch of onActivityResult.
     */
    ReferralMedicalRecordActivity$6(ReferralMedicalRecordActivity referralMedicalRecordActivity, int takeCode, int getCode) {
        this.this$0 = referralMedicalRecordActivity;
        this.val$takeCode = takeCode;
        this.val$getCode = getCode;
    }

    @Override
    public void onItemSelect(String name, int position) {
        this$0.openPhotoSource(position, val$takeCode, val$getCode);
    }
}
