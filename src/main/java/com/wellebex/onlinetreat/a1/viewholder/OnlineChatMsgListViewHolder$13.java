/*
 * Click handler for a chat-history card. On click it passes the OriConsId and the user title of
 * the captured ChatHistoryMessageEntity to onClickChatRecord on the holder's listener.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.im.ChatHistoryMessageEntity;

class OnlineChatMsgListViewHolder$13 extends OnClickEffectiveListener {
    final OnlineChatMsgListViewHolder this$0;
    final ChatHistoryMessageEntity val$entity;

    static {
        fixHelper.fixfunc(new int[]{2656, 1});
    }

    OnlineChatMsgListViewHolder$13(OnlineChatMsgListViewHolder holder, ChatHistoryMessageEntity chatHistoryMessageEntity) {
        this.this$0 = holder;
        this.val$entity = chatHistoryMessageEntity;
    }

    @Override
    public void onClickEffective(View v) {
        // Skipped when the holder has no listener.
        if (OnlineChatMsgListViewHolder.access$000(this$0) != null) {
            OnlineChatMsgListViewHolder.access$000(this$0).onClickChatRecord(val$entity.getOriConsId(), val$entity.getUserTitle());
        }
    }
}
