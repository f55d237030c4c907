/*
 * ClientBootstrap calls a on each new channel before connecting it.
 */
package com.netease.nimlib.net.socket.channel;

/**
 * 新连接建立前装配它的处理链（解码、编码、入站处理）
 */
public interface ChannelSetup {
    void a(SocketChannel channel);
}
