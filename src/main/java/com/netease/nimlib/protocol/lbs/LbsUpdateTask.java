/*
 * Runnable that LbsManager posts to its handler to refresh the LBS address off the caller's
 * thread.
 */
package com.netease.nimlib.protocol.lbs;

import com.ali.fixHelper;

final class LbsUpdateTask implements Runnable {
    final LbsManager owner;
    final boolean force;

    static {
        fixHelper.fixfunc(new int[]{2146, 1});
    }

    LbsUpdateTask(LbsManager lbsManager, boolean force) {
        this.owner = lbsManager;
        this.force = force;
    }

    @Override
    public final void run() {
        // 不强制时 5 分钟内取过就不再取
        if (!force && owner.serverAddress != null) {
            return;
        }
        LbsManager.fetchLbs(owner, LbsManager.buildLbsUrl(owner));
    }
}
