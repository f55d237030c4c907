/*
 * Click handler for a consultation prescription card. On click it hands the whole
 * ConsPrescriptionMessageEntity captured by getCardView to onClickConsPresription on the holder's
 * listener.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.im.ConsPrescriptionMessageEntity;

class OnlineChatMsgListViewHolder$6 extends OnClickEffectiveListener {
    final OnlineChatMsgListViewHolder this$0;
    final ConsPrescriptionMessageEntity val$entity;

    static {
        fixHelper.fixfunc(new int[]{10470, 1});
    }

    OnlineChatMsgListViewHolder$6(OnlineChatMsgListViewHolder holder, ConsPrescriptionMessageEntity consPrescriptionMessageEntity) {
        this.this$0 = holder;
        this.val$entity = consPrescriptionMessageEntity;
    }

    @Override
    public void onClickEffective(View v) {
        // A null listener turns the click into a no-op.
        if (OnlineChatMsgListViewHolder.access$000(this$0) != null) {
            OnlineChatMsgListViewHolder.access$000(this$0).onClickConsPresription(val$entity);
        }
    }
}
