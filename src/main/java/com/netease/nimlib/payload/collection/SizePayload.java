package com.netease.nimlib.payload.collection;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class SizePayload extends Payload {
    private int size;

    /**
     * size is private with no setter, so the constructor value is final in practice.
     */
    public SizePayload(int size) {
        this.size = size;
    }

    @Override
    public final native PacketWriter a();

    @Override
    public final native byte b();

    @Override
    public final native byte c();

    static {
        fixHelper.fixfunc(new int[]{10758, 10759, 10760});
    }
}
