/*
 * Success means cause is null; the channel field is set independently of that.
 */
package com.netease.nimlib.net.socket.channel;

/**
 * 一次连接的结果
 */
public final class ConnectFuture {
    public final SocketChannel channel;
    public final Throwable cause;

    public ConnectFuture(SocketChannel channel, Throwable cause) {
        this.channel = channel;
        this.cause = cause;
    }

    public boolean isSuccess() {
        return cause == null;
    }
}
