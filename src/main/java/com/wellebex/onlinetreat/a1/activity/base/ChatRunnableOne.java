/*
 * Posted to the UI thread when a remote user goes offline, so breakVideo runs there; the uid and
 * reason are not passed on.
 */
package com.wellebex.onlinetreat.a1.activity.base;

import com.ali.fixHelper;

class ChatRunnableOne implements Runnable {

    final OnlineChatBaseActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4124, 1});
    }

    ChatRunnableOne(final OnlineChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // the peer left the call
        activity.breakVideo();
    }
}
