/*
 * Carries the camera and album request codes into the picture-source dialog. The chosen item's
 * index is passed, together with both codes, to the activity's openPhotoSource.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.listener.IDialogSelectListener;

class DialogSelectListener implements IDialogSelectListener {
    private final GroupConsultOutDetailActivity outer;
    private final int takeCode;
    private final int getCode;

    static {
        fixHelper.fixfunc(new int[]{2420, 1});
    }

    /**
     * 根据条件选择添加图片，并且将调用系统相机和系统相册
     */
    DialogSelectListener(GroupConsultOutDetailActivity outer, int takeCode, int getCode) {
        this.outer = outer;
        this.takeCode = takeCode;
        this.getCode = getCode;
    }

    @Override
    public void onItemSelect(String resultItem, int dialogTakePhoto) {
        // The selected index is passed on unchanged; openPhotoSource decides which source it
        // means.
        outer.openPhotoSource(dialogTakePhoto, takeCode, getCode);
    }
}
