/*
 * Holds one string given at construction and writes it as the whole body. a() starts a new
 * PacketWriter on each call, so repeated calls write the same content, and b() and c() return 2
 * and 3.
 */
package com.netease.nimlib.m.a.payload;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.payload.Payload;

/**
 * 字符串消息载体
 */
public final class StringPayload extends Payload {

    private String name;

    static {
        fixHelper.fixfunc(new int[]{12341, 12342, 12343});
    }

    public StringPayload(String name) {
        // Stored without a null check; a null name reaches the methods unchanged.
        this.name = name;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(name);
        return writer;
    }

    @Override
    public final byte b() {
        return 2;
    }

    @Override
    public final byte c() {
        return 3;
    }
}
