package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;

/**
 * Runnable created inside the audio tap handler. It holds that handler and the tapped view until
 * it runs or is dropped.
 */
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
    public native void run();
}
