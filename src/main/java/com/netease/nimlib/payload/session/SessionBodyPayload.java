/*
 * Payload with header bytes 4 and 13 that carries one SparseAttributes, set through the public
 * body field.
 */
package com.netease.nimlib.payload.session;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class SessionBodyPayload extends Payload {

    public SparseAttributes body;

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // No constructor sets body, so a payload that is never given one passes an empty
        // SparseAttributes.
        writer.a(body == null ? new SparseAttributes() : body);
        return writer;
    }

    @Override
    public final byte b() {
        return 4;
    }

    @Override
    public final byte c() {
        return 13;
    }

    static {
        fixHelper.fixfunc(new int[]{8286, 8287, 8288});
    }
}
