/*
 * Provides the heartbeat for a manager built with a token, on the Handler-based timer. A live tick
 * sends a fresh EmptyPayload, and a dead tick closes the channel through c(), leaving d() to
 * report the error.
 */
package com.netease.nimlib.m.heartbeat;

import com.netease.nimlib.m.a.payload.EmptyPayload;

import com.ali.fixHelper;

final class ManagerHandlerTimer extends HandlerTimer {
    final ConnectionManager outer;

    static {
        fixHelper.fixfunc(new int[]{10993, 10994});
    }

    ManagerHandlerTimer(ConnectionManager outer) {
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
