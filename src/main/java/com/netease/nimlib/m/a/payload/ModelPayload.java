/*
 * Builds the same body as ExtModelPayload: the public SparseAttributes field, set before a() is
 * called, is written into a fresh PacketWriter. Only the fixed bytes differ, here 2 from both b()
 * and c().
 */
package com.netease.nimlib.m.a.payload;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.payload.Payload;

/**
 * 属性消息载体
 */
public final class ModelPayload extends Payload {

    public SparseAttributes payload;

    static {
        fixHelper.fixfunc(new int[]{10822, 10823, 10824});
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // Null falls back to an empty attribute set, so the writer is never handed a null here.
        writer.a(payload == null ? new SparseAttributes() : payload);
        return writer;
    }

    @Override
    public final byte b() {
        return 2;
    }

    @Override
    public final byte c() {
        return 2;
    }
}
