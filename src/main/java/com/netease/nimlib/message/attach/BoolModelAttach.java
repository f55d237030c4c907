/*
 * Builds a packet body from one boolean and a SparseAttributes model. a() fills a new PacketWriter
 * with enabled first and the model second, while b() and c() return the fixed bytes 8 and 13.
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class BoolModelAttach extends Payload {
    
    private boolean enabled;
    
    /**
     * If this is left null, a() passes an empty SparseAttributes instead, so the writer always
     * receives a model object.
     */
    public SparseAttributes model;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3709, 3710, 3711});
    }

    public BoolModelAttach(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(enabled);
        writer.a(model == null ? new SparseAttributes() : model);
        return writer;
    }

    @Override
    public final byte b() {
        return 8;
    }

    @Override
    public final byte c() {
        return 13;
    }
}
