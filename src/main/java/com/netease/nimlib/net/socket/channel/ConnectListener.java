/*
 * Callback that receives the outcome of a connection attempt as a ConnectFuture.
 */
package com.netease.nimlib.net.socket.channel;

/**
 * 连接结果的回调（在链路线程上）
 */
public interface ConnectListener {
    void a(ConnectFuture future);
}
