/*
 * Carries a SparseAttributes set in its public field, which the caller fills before a() builds the
 * body; b() and c() give the fixed bytes 3 and 10.
 */
package com.netease.nimlib.m.a.payload;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.payload.Payload;

public final class ExtModelPayload extends Payload {

    public SparseAttributes payload;

    static {
        fixHelper.fixfunc(new int[]{12382, 12383, 12384});
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // A null field still yields a body, because an empty SparseAttributes is written in its
        // place.
        writer.a(payload == null ? new SparseAttributes() : payload);
        return writer;
    }

    @Override
    public final byte b() {
        return 3;
    }

    @Override
    public final byte c() {
        return 10;
    }
}
