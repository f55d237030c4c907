/*
 * Payload with header bytes 8 and 9 that carries one SparseAttributes given at construction.
 */
package com.netease.nimlib.payload.keyed;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class BodyPayload extends Payload {

    public SparseAttributes body;

    public BodyPayload(SparseAttributes body) {
        this.body = body;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // A null body, whether given to the constructor or set later on the public field, is
        // replaced by an empty SparseAttributes.
        writer.a(body == null ? new SparseAttributes() : body);
        return writer;
    }

    @Override
    public final byte b() {
        return 8;
    }

    @Override
    public final byte c() {
        return 9;
    }

    static {
        fixHelper.fixfunc(new int[]{5090, 5091, 5092});
    }
}
