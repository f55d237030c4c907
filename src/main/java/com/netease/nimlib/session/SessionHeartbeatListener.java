/*
 * Heartbeat callbacks for the session. On each a() it checks whether the session counts as logged
 * in while the network bridge reports no connection, and if so runs the controller's link-down
 * handling; b() only logs that the heartbeat stopped.
 */
package com.netease.nimlib.session;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.sdk.StatusCode;

import com.ali.fixHelper;
import com.netease.nimlib.worker.Heartbeat;

final class SessionHeartbeatListener implements Heartbeat.Listener {
    final SessionController outer;

    static {
        fixHelper.fixfunc(new int[]{7076, 7077});
    }

    SessionHeartbeatListener(SessionController outer) {
        this.outer = outer;
    }

    @Override
    public final void a() {
        // 已登录却没有链路（断开没有被发现）：按断开处理
        if (NimSdkContext.getState().status == StatusCode.LOGINED && !outer.networkBridge.isConnected()) {
            // a(false) stops the heartbeat and sets NET_BROKEN, so this check cannot fire again
            // until status is LOGINED once more.
            outer.a(false);
        }
    }

    @Override
    public final void b() {
        NimLog.info("session", "session heartbeat stopped");
    }
}
