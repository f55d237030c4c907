package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;

/**
 * A Runnable that keeps the chat activity it was built with; run() is native, and
 * fixHelper.fixfunc runs once when the class is initialized.
 */
class OnlinetreatDocChatActivity$10 implements Runnable {
    final OnlinetreatDocChatActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1196, 1});
    }

    OnlinetreatDocChatActivity$10(OnlinetreatDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
