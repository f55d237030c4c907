/*
 * Runs on the UI thread after a remote user's first frame is decoded: it attaches that user's
 * video to the remote frame, then reports the connection to the subclass through
 * connectVideoSuccess.
 */
package com.wellebex.onlinetreat.a1.activity.base;

import com.ali.fixHelper;

class UidRunnable implements Runnable {

    final OnlineChatBaseActivity activity;
    final int uid;

    static {
        fixHelper.fixfunc(new int[]{4139, 1});
    }

    UidRunnable(final OnlineChatBaseActivity activity, int uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void run() {
        activity.videoController.addRemoteVideo(OnlineChatBaseActivity.access$000(activity), uid);
        activity.connectVideoSuccess();
    }

}
