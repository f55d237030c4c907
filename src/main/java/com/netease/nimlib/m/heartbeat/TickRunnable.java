/*
 * Runnable posted by HandlerTimer; each run is one TimerBase.e() tick on the Handler's thread.
 */
package com.netease.nimlib.m.heartbeat;

import com.ali.fixHelper;

final class TickRunnable implements Runnable {
    final HandlerTimer owner;

    static {
        fixHelper.fixfunc(new int[]{12310, 1});
    }

    TickRunnable(HandlerTimer outer) {
        this.owner = outer;
    }

    @Override
    public final void run() {
        owner.e();
    }
}
