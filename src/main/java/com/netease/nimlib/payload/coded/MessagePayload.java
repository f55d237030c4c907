/*
 * Payload with header bytes 7 and 15 whose body is one SparseAttributes, set through the public
 * body field.
 */
package com.netease.nimlib.payload.coded;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class MessagePayload extends Payload {
    public SparseAttributes body;

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // A null body is replaced by a fresh empty SparseAttributes, so the writer never receives
        // null here.
        writer.a(body == null ? new SparseAttributes() : body);
        return writer;
    }

    @Override
    public final byte b() {
        return 7;
    }

    @Override
    public final byte c() {
        return 15;
    }

    static {
        fixHelper.fixfunc(new int[]{2980, 2981, 2982});
    }
}
