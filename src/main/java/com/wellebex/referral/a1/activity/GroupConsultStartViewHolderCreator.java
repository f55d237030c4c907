package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.referral.a1.viewholder.GroupConsultStartDocViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;

/**
 * 描述：显示DocVoRes
 */
class GroupConsultStartViewHolderCreator implements ViewHolderCreator<DocVoRes> {
    /**
     * Final and set once, so every holder this creator makes is made for the same activity. The
     * activity stays reachable while the creator is reachable.
     */
    private final GroupConsultStartActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7321, 1});
    }

    GroupConsultStartViewHolderCreator(GroupConsultStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolderBase<DocVoRes> createViewHolder(int position) {
        return new GroupConsultStartDocViewHolder(activity);
    }
}
