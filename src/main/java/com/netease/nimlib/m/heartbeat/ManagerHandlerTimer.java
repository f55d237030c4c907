package com.netease.nimlib.m.heartbeat;

import com.ali.fixHelper;

/**
 * Heartbeat used when ConnectionManager is given a non-null token.
 */
final class ManagerHandlerTimer extends HandlerTimer {
    final ConnectionManager outer;

    static {
        fixHelper.fixfunc(new int[]{10993, 10994});
    }

    ManagerHandlerTimer(ConnectionManager outer) {
        this.outer = outer;
    }

    @Override
    protected final native void b();

    @Override
    protected final native void c();
}
