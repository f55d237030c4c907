/*
 * Bridges NetworkMonitor to ReconnectManager: every reported change, whatever its type, runs
 * ReconnectManager.access$11600.
 */
package com.netease.nimlib.m.reconnect;

import com.ali.fixHelper;

public final class ReconnectListener implements NetworkMonitor.Listener {
    final ReconnectManager owner;

    static {
        fixHelper.fixfunc(new int[]{6528, 1});
    }

    public ReconnectListener(ReconnectManager owner) {
        this.owner = owner;
    }

    @Override
    public final void a(int type) {
        // 网络变了
        ReconnectManager.access$11600(owner);
    }
}
