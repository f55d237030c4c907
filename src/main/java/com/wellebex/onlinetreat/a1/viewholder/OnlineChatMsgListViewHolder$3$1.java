/*
 * Delayed task that tells the holder's listener to stop voice playback on the same VoiceView.
 * OnlineChatMsgListViewHolder$3 posts it to run once the clip's duration has passed.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.view.VoiceView;

class OnlineChatMsgListViewHolder$3$1 implements Runnable {
    final OnlineChatMsgListViewHolder$3 this$1;
    final View val$v;

    static {
        fixHelper.fixfunc(new int[]{4205, 1});
    }

    OnlineChatMsgListViewHolder$3$1(OnlineChatMsgListViewHolder$3 listener, View view) {
        this.this$1 = listener;
        this.val$v = view;
    }

    @Override
    public void run() {
        OnlineChatMsgListViewHolder.access$000(this$1.this$0).onVoiceStopClick((VoiceView) val$v);
    }
}
