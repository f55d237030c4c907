/*
 * Pairs an int with a byte array, both fixed at construction, and writes them into a new
 * PacketWriter on each a() call; b() and c() both return 1.
 */
package com.netease.nimlib.m.a.payload;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.payload.Payload;

/**
 * 带type的消息载体
 */
public final class TypedPayload extends Payload {

    private int type;
    private byte[] data;

    static {
        fixHelper.fixfunc(new int[]{10780, 10781, 10782});
    }

    public TypedPayload(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // The int goes first and the array second, so whatever reads this body must take them in
        // that order.
        writer.a(type);
        writer.a(data);
        return writer;
    }

    @Override
    public final byte b() {
        return 1;
    }

    @Override
    public final byte c() {
        return 1;
    }
}
