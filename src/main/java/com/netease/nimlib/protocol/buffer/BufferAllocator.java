/*
 * Returns a new 256-byte heap buffer on each call, so no buffer is shared between writers.
 */
package com.netease.nimlib.protocol.buffer;

import java.nio.ByteBuffer;

/**
 * PacketWriter 的初始缓冲区（按需加倍，最大 1 MB）
 */
public final class BufferAllocator {
    private BufferAllocator() {
    }

    public static ByteBuffer allocate() {
        return ByteBuffer.allocate(256);
    }
}
