/*
 * Provides the heartbeat for a manager built without a token, on the shared java.util.Timer. A
 * live tick sends a fresh EmptyPayload, and a dead tick closes the channel via c() so that d()
 * reports it.
 */
package com.netease.nimlib.m.heartbeat;

import com.netease.nimlib.m.a.payload.EmptyPayload;

import com.ali.fixHelper;

final class ManagerTimer extends PeriodicTimer {
    final ConnectionManager outer;

    static {
        fixHelper.fixfunc(new int[]{12235, 12236});
    }

    ManagerTimer(ConnectionManager outer) {
        this.outer = outer;
    }

    @Override
    protected final void b() {
        // 心跳
        outer.a(new EmptyPayload());
    }

    @Override
    protected final void c() {
        // 三个周期没有收到任何包：链路已死
        outer.c();
    }
}
