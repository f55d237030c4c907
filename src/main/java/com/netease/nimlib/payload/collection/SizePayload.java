/*
 * Payload with header bytes 4 and 2 that carries one int fixed at construction.
 */
package com.netease.nimlib.payload.collection;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class SizePayload extends Payload {
    private int size;

    public SizePayload(int size) {
        this.size = size;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // It shares the first header byte 4 with CountMapPayload and others; only the second byte,
        // 2, tells it apart.
        writer.a(size);
        return writer;
    }

    @Override
    public final byte b() {
        return 4;
    }

    @Override
    public final byte c() {
        return 2;
    }

    static {
        fixHelper.fixfunc(new int[]{10758, 10759, 10760});
    }
}
