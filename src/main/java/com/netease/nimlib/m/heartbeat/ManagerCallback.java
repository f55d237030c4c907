package com.netease.nimlib.m.heartbeat;

import com.ali.fixHelper;
import com.netease.nimlib.net.socket.channel.SocketChannel;
import com.netease.nimlib.net.socket.handler.InboundHandler;

/**
 * Overrides all four InboundHandler hooks natively; the only Java state is the owning manager.
 */
final class ManagerCallback extends InboundHandler {

    final ConnectionManager outer;

    static {
        fixHelper.fixfunc(new int[]{12238, 12239, 12240, 12241});
    }

    ManagerCallback(ConnectionManager outer) {
        this.outer = outer;
    }

    @Override
    public final native void a(Object payload);

    @Override
    public final native void a(Object payload, SocketChannel channel);

    @Override
    public final native void a(Throwable throwable);

    @Override
    public final native void g();
}
