/*
 * Click handler for a prescription demo card. On click the PrescriptionDemoMessageEntity captured
 * in getCardView goes unchanged to onClickPresriptionDemo, as long as the holder has a listener.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.im.PrescriptionDemoMessageEntity;

class OnlineChatMsgListViewHolder$7 extends OnClickEffectiveListener {
    final OnlineChatMsgListViewHolder this$0;
    final PrescriptionDemoMessageEntity val$entity;

    static {
        fixHelper.fixfunc(new int[]{10648, 1});
    }

    OnlineChatMsgListViewHolder$7(OnlineChatMsgListViewHolder holder, PrescriptionDemoMessageEntity prescriptionDemoMessageEntity) {
        this.this$0 = holder;
        this.val$entity = prescriptionDemoMessageEntity;
    }

    @Override
    public void onClickEffective(View v) {
        // Skipped when the holder was built without a listener.
        if (OnlineChatMsgListViewHolder.access$000(this$0) != null) {
            OnlineChatMsgListViewHolder.access$000(this$0).onClickPresriptionDemo(val$entity);
        }
    }
}
