package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.referral.a1.viewholder.GroupConsultOutViewHolder;

/**
 * ListView postionviewholder的创建类
 */
class GroupConsultOutListViewHolderCreator implements ViewHolderCreator<GroupConsultDetailRes> {
    /**
     * Final and assigned only in the constructor, so the creator stays tied to one activity
     * instance. It keeps that activity reachable while the creator is reachable.
     */
    private final GroupConsultOutListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5212, 1});
    }

    GroupConsultOutListViewHolderCreator(GroupConsultOutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolderBase<GroupConsultDetailRes> createViewHolder(int viewType) {
        return new GroupConsultOutViewHolder();
    }
}
