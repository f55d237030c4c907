/*
 * Click handler for a voice bubble. On click it clears the row's unread mark through access$100
 * and asks the listener to play val$uri in the clicked VoiceView. It then posts
 * OnlineChatMsgListViewHolder$3$1 to stop playback after val$dm, which getViewByMsgDetailType sets
 * to the clip's duration.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.local.AudioMessageEntity;
import com.wellebex.multimedia.a1.view.VoiceView;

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
    public void onClickEffective(View v) {
        // played once, the voice is read from now on
        OnlineChatMsgListViewHolder.access$100(this$0, val$itemData);
        // The cast holds because getViewByMsgDetailType sets this listener on a VoiceView.
        OnlineChatMsgListViewHolder.access$000(this$0).onVoicePlayClick(val$uri, (VoiceView) v);
        // postDelayed counts val$dm in milliseconds, so for a 3200 ms clip the stop runs 3.2 s
        // after this click.
        v.postDelayed(new OnlineChatMsgListViewHolder$3$1(this, v), val$dm);
    }
}
