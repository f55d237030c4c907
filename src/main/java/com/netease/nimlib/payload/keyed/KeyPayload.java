/*
 * Payload with header bytes 7 and 12 that carries one string key.
 */
package com.netease.nimlib.payload.keyed;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class KeyPayload extends Payload {
    public String key;

    public KeyPayload(String key) {
        this.key = key;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // key is public and read on each a() call, so a change made after construction is what
        // gets passed.
        writer.a(key);
        return writer;
    }

    @Override
    public final byte b() {
        return 7;
    }

    @Override
    public final byte c() {
        return 12;
    }

    static {
        fixHelper.fixfunc(new int[]{5043, 5044, 5045});
    }
}
