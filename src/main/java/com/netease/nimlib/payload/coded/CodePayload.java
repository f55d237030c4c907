package com.netease.nimlib.payload.coded;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class CodePayload extends Payload {
    /**
     * There is no constructor, so code is 0 until a caller sets it.
     */
    public int code;

    @Override
    public final native PacketWriter a();

    @Override
    public final native byte b();

    @Override
    public final native byte c();

    static {
        fixHelper.fixfunc(new int[]{2885, 2886, 2887});
    }
}
