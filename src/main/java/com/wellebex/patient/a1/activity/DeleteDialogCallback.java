/*
 * Button callback for the confirmation dialog shown on a long press of a member: confirming hands
 * that member to removeTagMember, and cancelling only dismisses the dialog.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.tag.TagDetailRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 成员管理页面的item长按dialog
 */
class DeleteDialogCallback extends MaterialDialog.ButtonCallback {

    static {
        fixHelper.fixfunc(new int[]{2084, 2085});
    }

    final PatientTagMemberActivity activity;

    /**
     * The member the dialog asks about, fixed when the dialog is built from the adapter item.
     */
    final TagDetailRes tagDetailRes;


    /**
     * 构造方法
     *
     * @param activity
     * @param detailRes
     */
    DeleteDialogCallback(PatientTagMemberActivity activity, TagDetailRes detailRes) {
        this.activity = activity;
        this.tagDetailRes = detailRes;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.removeTagMember(tagDetailRes);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
