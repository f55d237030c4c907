/*
 * Supplies the list screen's adapter with row holders. Every position gets a fresh
 * UserIndiListViewHolder, so all rows share one holder type.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.user.a1.viewholder.UserIndiListViewHolder;
import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.individual.IndividualServiceRes;

/**
 * 功能：服务ViewHolder回调
 */
class IndividualServiceViewHolderCreator implements ViewHolderCreator<IndividualServiceRes> {
    final UserIndividualityActivity activity;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{10633, 1});
    }

    IndividualServiceViewHolderCreator(UserIndividualityActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ViewHolderBase<IndividualServiceRes> createViewHolder(int position) {
        // The unchecked annotation covers returning this holder as a ViewHolderBase of
        // IndividualServiceRes.
        return new UserIndiListViewHolder();
    }
}
