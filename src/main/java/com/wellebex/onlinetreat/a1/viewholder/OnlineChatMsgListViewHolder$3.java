package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.local.AudioMessageEntity;

/**
 * Tap handler for an AudioMessageEntity row. The uri, the entity and dm are all fixed when the
 * listener is built, so a rebound row needs a new listener.
 */
class OnlineChatMsgListViewHolder$3 extends OnClickEffectiveListener {
    final OnlineChatMsgListViewHolder this$0;
    final String val$uri;
    final AudioMessageEntity val$itemData;
    final long val$dm;

    static {
        fixHelper.fixfunc(new int[]{10518, 1});
    }

    OnlineChatMsgListViewHolder$3(OnlineChatMsgListViewHolder holder, String uri, AudioMessageEntity audioMessageEntity, long dm) {
        this.this$0 = holder;
        this.val$uri = uri;
        this.val$itemData = audioMessageEntity;
        this.val$dm = dm;
    }

    @Override
    public native void onClickEffective(View v);
}
