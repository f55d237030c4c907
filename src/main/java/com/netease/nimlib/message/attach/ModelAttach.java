/*
 * Wraps one SparseAttributes model as a packet body. a() gives a new PacketWriter the model, or an
 * empty SparseAttributes when the field is still null, and b() and c() return 8 and 21.
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class ModelAttach extends Payload {
    
    public SparseAttributes model;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3706, 3707, 3708});
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(model == null ? new SparseAttributes() : model);
        return writer;
    }

    @Override
    public final byte b() {
        return 8;
    }

    @Override
    public final byte c() {
        return 21;
    }
}
