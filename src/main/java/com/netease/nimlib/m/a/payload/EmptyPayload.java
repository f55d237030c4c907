package com.netease.nimlib.m.a.payload;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.payload.Payload;

/**
 * 空消息载体
 */
public final class EmptyPayload extends Payload {

    static {
        // Runs once when the class is initialized, before any of the native methods below can run.
        fixHelper.fixfunc(new int[]{10794, 10795, 10796});
    }

    @Override
    public final native PacketWriter a();

    @Override
    public final native byte b();

    @Override
    public final native byte c();
}
