/*
 * Receives the outcome of ConnectionManager's connect. On success it installs the new channel and
 * notifies the Connection; on failure it logs the cause and reports RES_ECONNECTION to the
 * manager's callback.
 */
package com.netease.nimlib.m.heartbeat;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.sdk.ResponseCode;

import com.ali.fixHelper;
import com.netease.nimlib.net.socket.channel.ConnectFuture;
import com.netease.nimlib.net.socket.channel.ConnectListener;

/**
 * Stores only the manager; each ConnectFuture is handled and not kept in a field.
 */
final class ChannelListener implements ConnectListener {
    final ConnectionManager outer;

    static {
        fixHelper.fixfunc(new int[]{10914, 1});
    }

    ChannelListener(ConnectionManager outer) {
        this.outer = outer;
    }

    @Override
    public final void a(ConnectFuture event) {
        if (event.isSuccess()) {
            // sender is set before onConnected, so from this point sends are no longer dropped for
            // a null sender.
            outer.sender = event.channel;
            outer.channel.onConnected();
        } else {
            NimLog.info("link", "connect failed: " + event.cause);
            outer.callback.onError(ResponseCode.RES_ECONNECTION);
        }
    }
}
