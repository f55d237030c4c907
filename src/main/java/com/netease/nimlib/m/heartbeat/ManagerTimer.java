package com.netease.nimlib.m.heartbeat;

import com.ali.fixHelper;

/**
 * Heartbeat used when ConnectionManager is given a null token.
 */
final class ManagerTimer extends PeriodicTimer {
    final ConnectionManager outer;

    static {
        fixHelper.fixfunc(new int[]{12235, 12236});
    }

    ManagerTimer(ConnectionManager outer) {
        this.outer = outer;
    }

    @Override
    protected final native void b();

    @Override
    protected final native void c();
}
