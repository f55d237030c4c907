package com.netease.nimlib.m.heartbeat;

import com.ali.fixHelper;
import com.netease.nimlib.net.socket.channel.ConnectFuture;
import com.netease.nimlib.net.socket.channel.ConnectListener;

/**
 * Stores only the manager; each ConnectFuture is handled natively and not kept in a field.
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
    public final native void a(ConnectFuture event);
}
