package com.netease.nimlib.m.heartbeat;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;

final class StateListener implements Connection.ConnectionListener {
    final ConnectionManager outer;

    static {
        fixHelper.fixfunc(new int[]{10945, 10946});
    }

    StateListener(ConnectionManager outer) {
        this.outer = outer;
    }

    @Override
    public final native void a();

    /**
     * The compressed flag arrives with each message, so it can differ from one message to the
     * next.
     */
    @Override
    public final native void a(Payload.HeaderBuffer message, boolean compressed);
}
