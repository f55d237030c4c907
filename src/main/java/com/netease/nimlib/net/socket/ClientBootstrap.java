/*
 * Creates a SocketChannel on the shared WorkerGroup, lets ChannelSetup install its handlers, then
 * starts the connect with a timeout of 15000 and returns the channel.
 */
package com.netease.nimlib.net.socket;

import com.netease.nimlib.net.socket.channel.ChannelSetup;
import com.netease.nimlib.net.socket.channel.ConnectListener;
import com.netease.nimlib.net.socket.channel.SocketChannel;
import com.netease.nimlib.net.socket.channel.WorkerGroup;

/**
 * 发起连接：新建连接，由 setup 装配处理链，再在工作线程上连接
 */
public final class ClientBootstrap {
    private static final int CONNECT_TIMEOUT = 15000;
    private final WorkerGroup group;
    private final ChannelSetup setup;

    public ClientBootstrap(WorkerGroup group, ChannelSetup setup) {
        this.group = group;
        this.setup = setup;
    }

    public SocketChannel connect(String host, int port, ConnectListener listener) {
        SocketChannel channel = new SocketChannel(group);
        // Setup runs before connect so the handlers are in place before any bytes arrive.
        setup.a(channel);
        channel.connect(host, port, CONNECT_TIMEOUT, listener);
        return channel;
    }
}
