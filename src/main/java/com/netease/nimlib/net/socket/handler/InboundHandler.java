/*
 * Abstract receiver of a channel's events. SocketChannel calls the single-argument overload once
 * on connect, the two-argument one per decoded message, and g() when reading ends.
 */
package com.netease.nimlib.net.socket.handler;

import com.netease.nimlib.net.socket.channel.SocketChannel;

/**
 * 连接的入站处理：a(Object) 连接已通（参数是该连接），a(Object, SocketChannel) 收到一条解码后的消息，
 * a(Throwable) 读出错，g() 连接已断
 */
public abstract class InboundHandler {
    public abstract void a(Object channel);

    public abstract void a(Object message, SocketChannel channel);

    public abstract void a(Throwable throwable);

    public abstract void g();
}
