/*
 * Payload with header bytes 5 and 1 whose body is the single int code.
 */
package com.netease.nimlib.payload.coded;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class CodePayload extends Payload {
    public int code;

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // code is 0 when the caller never sets the public field.
        writer.a(code);
        return writer;
    }

    @Override
    public final byte b() {
        return 5;
    }

    @Override
    public final byte c() {
        return 1;
    }

    static {
        fixHelper.fixfunc(new int[]{2885, 2886, 2887});
    }
}
