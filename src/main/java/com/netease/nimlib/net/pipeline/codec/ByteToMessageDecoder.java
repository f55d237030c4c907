/*
 * Each decode merges the leftover bytes with the new data into a fresh little-endian buffer, lets
 * a consume whole messages and keeps whatever a left unread; for example, 3 leftover plus 10 new
 * bytes with 8 consumed leaves 5 for the next call.
 */
package com.netease.nimlib.net.pipeline.codec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * 把读到的字节累积起来，交给 a 切成消息；g 在连接断开时丢弃没切完的字节
 */
public abstract class ByteToMessageDecoder {
    private ByteBuffer cumulation = ByteBuffer.allocate(0);

    public final void decode(ByteBuffer data, List<Object> out) {
        ByteBuffer merged = ByteBuffer.allocate(cumulation.remaining() + data.remaining());
        merged.put(cumulation).put(data);
        merged.flip();
        merged.order(ByteOrder.LITTLE_ENDIAN);
        a(merged, out);
        cumulation = merged;
    }

    protected abstract void a(ByteBuffer in, List<Object> out);

    public void g() {
        cumulation = ByteBuffer.allocate(0);
    }
}
