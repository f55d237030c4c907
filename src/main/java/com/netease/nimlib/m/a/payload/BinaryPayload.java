package com.netease.nimlib.m.a.payload;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.payload.Payload;

/**
 * Declares no fields; all output comes from the native methods.
 */
public final class BinaryPayload extends Payload {

    static {
        fixHelper.fixfunc(new int[]{10841, 10842, 10843});
    }

    @Override
    public final native PacketWriter a();

    @Override
    public final native byte b();

    @Override
    public final native byte c();
}
