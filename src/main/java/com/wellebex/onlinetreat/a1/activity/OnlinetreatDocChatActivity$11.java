package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;

/**
 * A Runnable that keeps the chat activity given to its constructor; run() is native, and the
 * static block calls fixHelper.fixfunc before any instance exists.
 */
class OnlinetreatDocChatActivity$11 implements Runnable {
    final OnlinetreatDocChatActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1081, 1});
    }

    OnlinetreatDocChatActivity$11(OnlinetreatDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
