package com.netease.nimlib.session;

import com.ali.fixHelper;
import com.netease.nimlib.worker.Heartbeat;

final class SessionHeartbeatListener implements Heartbeat.Listener {
    final SessionController outer;

    static {
        fixHelper.fixfunc(new int[]{7076, 7077});
    }

    /**
     * Bound to one controller at construction; the reference never changes.
     */
    SessionHeartbeatListener(SessionController outer) {
        this.outer = outer;
    }

    @Override
    public final native void a();

    @Override
    public final native void b();
}
