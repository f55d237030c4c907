/*
 * Timer callback for ReconnectManager. Each run counts one retry, which lengthens the next delay
 * in b(), then tries c(), and asks b() to schedule again if c() declines while the callback still
 * reports ready.
 */
package com.netease.nimlib.m.reconnect;

import com.ali.fixHelper;

import java.util.TimerTask;

final class ReconnectTask extends TimerTask {
    final ReconnectManager owner;

    static {
        fixHelper.fixfunc(new int[]{6485, 1});
    }

    ReconnectTask(ReconnectManager outer) {
        this.owner = outer;
    }

    @Override
    public final void run() {
        owner.retryCount.incrementAndGet();
        if (!owner.c() && owner.callback.isReady()) {
            owner.b();
        }
    }
}
