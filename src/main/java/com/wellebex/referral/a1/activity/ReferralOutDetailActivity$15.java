/*
 * Picture-source choice for the record grid: the position of the picked row goes to
 * openPhotoSource, together with the camera and album request codes captured when
 * showGetPictureDialog built this listener.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.listener.IDialogSelectListener;

class ReferralOutDetailActivity$15 implements IDialogSelectListener {
    static {
        fixHelper.fixfunc(new int[]{6079, 1});
    }

    ReferralOutDetailActivity$15(ReferralOutDetailActivity activity, int takeCode, int getCode) {
        this.activity = activity;
        this.takeCode = takeCode;
        this.getCode = getCode;

    }

    final ReferralOutDetailActivity activity;
    final int getCode;
    final int takeCode;

    @Override
    public void onItemSelect(String item, int position) {
        activity.openPhotoSource(position, takeCode, getCode);
    }
}
