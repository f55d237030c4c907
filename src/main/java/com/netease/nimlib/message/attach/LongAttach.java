/*
 * Pairs a long with a string as a packet body. Callers set the public fields before calling a(),
 * which gives them to a new PacketWriter, long first.
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class LongAttach extends Payload {
    
    public long timestamp;
    
    public String text;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3433, 3434, 3435});
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(timestamp);
        writer.a(text);
        return writer;
    }

    /**
     * Returns the constant 7 for every instance, and c() returns 11.
     */
    @Override
    public final byte b() {
        return 7;
    }

    @Override
    public final byte c() {
        return 11;
    }
}
