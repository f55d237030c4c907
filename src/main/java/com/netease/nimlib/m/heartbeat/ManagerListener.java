/*
 * Sets up each new channel's pipeline for ConnectionManager, adding a MessageDecoder, a
 * MessageEncoder and a ManagerCallback in that order. The decoder and encoder share the manager's
 * one Connection, while each channel gets its own ManagerCallback.
 */
package com.netease.nimlib.m.heartbeat;

import com.netease.nimlib.protocol.codec.MessageDecoder;
import com.netease.nimlib.protocol.codec.MessageEncoder;

import com.ali.fixHelper;
import com.netease.nimlib.net.socket.channel.ChannelSetup;
import com.netease.nimlib.net.socket.channel.SocketChannel;

final class ManagerListener implements ChannelSetup {
    final ConnectionManager outer;

    static {
        fixHelper.fixfunc(new int[]{12258, 1});
    }

    ManagerListener(ConnectionManager outer) {
        this.outer = outer;
    }

    @Override
    public final void a(SocketChannel client) {
        client.addLast(new MessageDecoder(outer.channel));
        client.addLast(new MessageEncoder(outer.channel));
        client.addLast(new ManagerCallback(outer));
    }

}
