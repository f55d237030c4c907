/*
 * Wraps a SparseAttributes model the same way as ModelPayload, with a null model replaced by an
 * empty one in a(). b() returns 3 in both classes, and only c() differs: 115 here against 109.
 */
package com.netease.nimlib.message.payload;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class ModelRefPayload extends Payload {
    
    public SparseAttributes model;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{1014, 1015, 1016});
    }

    public ModelRefPayload(SparseAttributes model) {
        this.model = model;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(model == null ? new SparseAttributes() : model);
        return writer;
    }

    @Override
    public final byte b() {
        return 3;
    }

    @Override
    public final byte c() {
        return 115;
    }
}
