/*
 * Posted to the UI thread when the connection is lost or interrupted; both cases end in the same
 * breakVideo call.
 */
package com.wellebex.onlinetreat.a1.activity.base;

import com.ali.fixHelper;

class ChatRunnableTwo implements Runnable {

    final OnlineChatBaseActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4182, 1});
    }

    ChatRunnableTwo(final OnlineChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // the link is lost: the call breaks off
        activity.breakVideo();
    }

}
