/*
 * Long-press handler for message rows. showData attaches it only when the detail type is TEXT. It
 * forwards the detail view, the message content, the custom message entity and the detail type to
 * onItemMsgLongClick on the holder's listener.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.onlinetreat.a1.listener.OnlineChatMsgClickListener;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;

class OnlineChatMsgListViewHolder$2 implements View.OnLongClickListener {
    final OnlineChatMsgListViewHolder this$0;
    final View val$msgDetailView;
    final MultimediaChatMsgEntity val$itemData;

    static {
        fixHelper.fixfunc(new int[]{10354, 1});
    }

    OnlineChatMsgListViewHolder$2(OnlineChatMsgListViewHolder holder, View view, MultimediaChatMsgEntity multimediaChatMsgEntity) {
        this.this$0 = holder;
        this.val$msgDetailView = view;
        this.val$itemData = multimediaChatMsgEntity;
    }

    @Override
    public boolean onLongClick(View v) {
        OnlineChatMsgClickListener listener = OnlineChatMsgListViewHolder.access$000(this$0);
        // Returning false leaves the long press unconsumed; the true below marks it as handled.
        if (listener == null) {
            return false;
        }
        // getData must hold a BaseCustomMessageEntity, or this cast throws ClassCastException.
        BaseCustomMessageEntity entity = (BaseCustomMessageEntity) val$itemData.getData();
        listener.onItemMsgLongClick(val$msgDetailView, entity.getContent(), entity, val$itemData.getMessageDetailType());
        return true;
    }
}
