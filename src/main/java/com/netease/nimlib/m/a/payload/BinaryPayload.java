/*
 * Supplies a body with nothing written: a() hands back a new PacketWriter on each call, b() yields
 * 1 and c() yields 3, so it matches EmptyPayload except for c().
 */
package com.netease.nimlib.m.a.payload;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.payload.Payload;

/**
 * Declares no fields; all output comes from the methods.
 */
public final class BinaryPayload extends Payload {

    static {
        fixHelper.fixfunc(new int[]{10841, 10842, 10843});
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
        return 3;
    }
}
