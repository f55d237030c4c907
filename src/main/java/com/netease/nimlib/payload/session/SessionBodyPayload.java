package com.netease.nimlib.payload.session;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class SessionBodyPayload extends Payload {

    /**
     * There is no constructor, so body is null until a caller assigns it.
     */
    public SparseAttributes body;

    @Override
    public final native PacketWriter a();

    @Override
    public final native byte b();

    @Override
    public final native byte c();

    static {
        fixHelper.fixfunc(new int[]{8286, 8287, 8288});
    }
}
