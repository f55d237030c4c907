/*
 * Carries a boolean and a string as a packet body. a() passes enabled, then text, to a new
 * PacketWriter, and b() and c() return 3 and 103. FlagTextPayloadV2 has the same fields in the
 * same order and differs only in c().
 */
package com.netease.nimlib.message.payload;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class FlagTextPayload extends Payload {
    
    public boolean enabled;
    
    public String text;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{804, 805, 806});
    }
    
    public FlagTextPayload(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(enabled);
        writer.a(text);
        return writer;
    }

    @Override
    public final byte b() {
        return 3;
    }

    @Override
    public final byte c() {
        return 103;
    }
}
