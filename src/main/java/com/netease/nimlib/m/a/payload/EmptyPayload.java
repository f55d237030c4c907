package com.netease.nimlib.m.a.payload;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.payload.Payload;

/**
 * 空消息载体
 */
public final class EmptyPayload extends Payload {

    static {
        // Runs once when the class is initialized, before any of the methods below can run.
        fixHelper.fixfunc(new int[]{10794, 10795, 10796});
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        return writer;
    }

    @Override
    public final byte b() {
        return 1;
    }

    @Override
    public final byte c() {
        return 2;
    }
}
