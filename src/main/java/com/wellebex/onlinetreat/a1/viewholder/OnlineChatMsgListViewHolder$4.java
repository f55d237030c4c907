package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class OnlineChatMsgListViewHolder$4 extends OnClickEffectiveListener {
    final OnlineChatMsgListViewHolder this$0;
    final String val$picUrl;

    static {
        fixHelper.fixfunc(new int[]{10490, 1});
    }

    OnlineChatMsgListViewHolder$4(OnlineChatMsgListViewHolder holder, String picUrl) {
        this.this$0 = holder;
        this.val$picUrl = picUrl;
    }

    @Override
    public void onClickEffective(View v) {
        // Skipped when the holder has no listener.
        if (OnlineChatMsgListViewHolder.access$000(this$0) != null) {
            OnlineChatMsgListViewHolder.access$000(this$0).onClickPic(val$picUrl);
        }
    }
}
