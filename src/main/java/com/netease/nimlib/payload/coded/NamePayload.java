package com.netease.nimlib.payload.coded;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class NamePayload extends Payload {
    private String name;

    /**
     * name is private and has no setter, so it is fixed at construction.
     */
    public NamePayload(String name) {
        this.name = name;
    }

    @Override
    public final native PacketWriter a();

    @Override
    public final native byte b();

    @Override
    public final native byte c();

    static {
        fixHelper.fixfunc(new int[]{2950, 2951, 2952});
    }
}
