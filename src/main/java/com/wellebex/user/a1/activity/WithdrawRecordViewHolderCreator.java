/*
 * Supplies the paged withdrawal list with row holders. Every viewType gets a new
 * UserWithdrawRecordViewHolder built with the owning activity, so all rows use one holder type.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.user.a1.viewholder.UserWithdrawRecordViewHolder;
import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.doctor.DocWithdrawRes;

class WithdrawRecordViewHolderCreator implements ViewHolderCreator<DocWithdrawRes> {
    final UserWithdrawRecordActivity activity;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{3244, 1});
    }

    WithdrawRecordViewHolderCreator(UserWithdrawRecordActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ViewHolderBase<DocWithdrawRes> createViewHolder(int viewType) {
        return new UserWithdrawRecordViewHolder(activity);
    }
}
