/*
 * A Runnable that captures the chat activity and an int uid when it is built; both are final, so
 * each instance always acts on the same uid.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;

class OnlinetreatDocChatActivity$9 implements Runnable {
    final OnlinetreatDocChatActivity activity;
    final int uid;

    static {
        fixHelper.fixfunc(new int[]{8771, 1});
    }

    OnlinetreatDocChatActivity$9(OnlinetreatDocChatActivity activity, int uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public native void run();
}
