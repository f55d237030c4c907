package com.netease.nimlib.payload.coded;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class MessagePayload extends Payload {
    /**
     * There is no constructor, so body stays null until a caller assigns it.
     */
    public SparseAttributes body;

    @Override
    public final native PacketWriter a();

    @Override
    public final native byte b();

    @Override
    public final native byte c();

    static {
        fixHelper.fixfunc(new int[]{2980, 2981, 2982});
    }
}
