/*
 * Click handler for a consultation opinion card. On click it calls onClickReport on the holder's
 * listener with the entity's CtrId and CtId, a fixed 1 and two nulls.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.im.ConsOpinionMessageEntity;

class OnlineChatMsgListViewHolder$14 extends OnClickEffectiveListener {
    final OnlineChatMsgListViewHolder this$0;
    final ConsOpinionMessageEntity val$entity;

    static {
        fixHelper.fixfunc(new int[]{3116, 1});
    }

    OnlineChatMsgListViewHolder$14(OnlineChatMsgListViewHolder holder, ConsOpinionMessageEntity consOpinionMessageEntity) {
        this.this$0 = holder;
        this.val$entity = consOpinionMessageEntity;
    }

    @Override
    public void onClickEffective(View v) {
        // No listener, no call; the last three arguments are the same for every opinion card.
        if (OnlineChatMsgListViewHolder.access$000(this$0) != null) {
            OnlineChatMsgListViewHolder.access$000(this$0).onClickReport(val$entity.getCtrId(), val$entity.getCtId(), 1, null, null);
        }
    }
}
