/*
 * Factory that the triage card's ListViewDataAdapter uses to build a row holder for each doctor.
 * Every index gets a new OnlineChatDocListViewHolder built on the holder's parent activity, which
 * it reads through access$200.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.multimedia.a1.entity.im.TriageDoctorEntity;

class OnlineChatMsgListViewHolder$9 implements ViewHolderCreator<TriageDoctorEntity> {
    final OnlineChatMsgListViewHolder this$0;

    static {
        fixHelper.fixfunc(new int[]{10615, 1});
    }

    OnlineChatMsgListViewHolder$9(OnlineChatMsgListViewHolder holder) {
        this.this$0 = holder;
    }

    @Override
    public ViewHolderBase<TriageDoctorEntity> createViewHolder(int index) {
        return new OnlineChatDocListViewHolder(OnlineChatMsgListViewHolder.access$200(this$0));
    }
}
