/*
 * Row factory for the list of GroupConsultDocListActivity: each call builds a new
 * GroupConsultDocViewHolder regardless of position, and that holder draws one DocVoRes.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.referral.a1.viewholder.GroupConsultDocViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;

class GroupConsultDocListActivity$1 implements ViewHolderCreator<DocVoRes> {
    final GroupConsultDocListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1733, 1});
    }

    GroupConsultDocListActivity$1(GroupConsultDocListActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public ViewHolderBase<DocVoRes> createViewHolder(int position) {
        return new GroupConsultDocViewHolder();
    }
}
