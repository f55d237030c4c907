/*
 * Payload with header bytes 13 and 1 that carries one string fixed at construction.
 */
package com.netease.nimlib.payload.coded;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class NamePayload extends Payload {
    private String name;

    public NamePayload(String name) {
        this.name = name;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // name is passed on unchanged, null included; no check is made here.
        writer.a(name);
        return writer;
    }

    @Override
    public final byte b() {
        return 13;
    }

    @Override
    public final byte c() {
        return 1;
    }

    static {
        fixHelper.fixfunc(new int[]{2950, 2951, 2952});
    }
}
