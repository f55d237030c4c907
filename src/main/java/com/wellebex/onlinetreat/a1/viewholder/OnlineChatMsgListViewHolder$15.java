/*
 * Click handler for a consultation report card. On click it forwards only the entity's CtId to
 * onClickConsReport on the holder's listener.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.im.ConsReportMessageEntity;

class OnlineChatMsgListViewHolder$15 extends OnClickEffectiveListener {
    final OnlineChatMsgListViewHolder this$0;
    final ConsReportMessageEntity val$entity;

    static {
        fixHelper.fixfunc(new int[]{3160, 1});
    }

    OnlineChatMsgListViewHolder$15(OnlineChatMsgListViewHolder holder, ConsReportMessageEntity consReportMessageEntity) {
        this.this$0 = holder;
        this.val$entity = consReportMessageEntity;
    }

    @Override
    public void onClickEffective(View v) {
        // Nothing happens when the holder was created with a null listener.
        if (OnlineChatMsgListViewHolder.access$000(this$0) != null) {
            OnlineChatMsgListViewHolder.access$000(this$0).onClickConsReport(val$entity.getCtId());
        }
    }
}
