/*
 * Relays link events to its ConnectionListener: onConnected calls a(), and onMessage passes each
 * packet on with its header's b() result as the compressed argument.
 */
package com.netease.nimlib.m.heartbeat;

import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.crypto.Rc4Cipher;

/**
 * 一个链路的状态：连通与收包交给 listener；encryptor/decryptor 不为空时包头长度之后的字节按 RC4 加解密
 * （本客户端不协商密钥，二者为空，链路是明文）
 */
public final class Connection {
    /**
     * Fixed at construction, so every event goes to this one listener.
     */
    final ConnectionListener listener;
    public Rc4Cipher encryptor;
    public Rc4Cipher decryptor;

    public interface ConnectionListener {
        /** 链路已通 */
        void a();

        /** 收到一个包，compressed 为包头 flag 的压缩位 */
        void a(Payload.HeaderBuffer message, boolean compressed);
    }

    public Connection(ConnectionListener listener) {
        this.listener = listener;
    }

    public void onConnected() {
        listener.a();
    }

    public void onMessage(Payload.HeaderBuffer message) {
        listener.a(message, message.header.b());
    }
}
