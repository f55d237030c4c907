/*
 * Connects channel events to the manager from the end of each pipeline. Inbound HeaderBuffer
 * objects refresh the heartbeat and go to the Connection, and g() hands off to
 * ConnectionManager.d(), which decides whether a lost link is reported.
 */
package com.netease.nimlib.m.heartbeat;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.payload.Payload;

import com.ali.fixHelper;
import com.netease.nimlib.net.socket.channel.SocketChannel;
import com.netease.nimlib.net.socket.handler.InboundHandler;

/**
 * Overrides all four InboundHandler hooks; the only Java state is the owning manager.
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
    public final void a(Object payload) {
        NimLog.info("link", "channel active");
    }

    @Override
    public final void a(Object payload, SocketChannel channel) {
        if (payload instanceof Payload.HeaderBuffer) {
            // Any inbound packet counts as a sign of life, so the heartbeat's silence clock
            // restarts before the message is passed on; other object types are dropped.
            outer.heartbeat.d();
            outer.channel.onMessage((Payload.HeaderBuffer) payload);
        }
    }

    @Override
    public final void a(Throwable throwable) {
        NimLog.info("link", "channel error: " + throwable);
    }

    @Override
    public final void g() {
        outer.d();
    }
}
