/*
 * Payload with header bytes 4 and 10 that passes a timestamp, followed by a second Packet when one
 * is set.
 */
package com.netease.nimlib.payload.timed;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class TimedPayload extends Payload {
    public long timestamp;
    public Packet header2;

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(timestamp);
        // When header2 is null only the timestamp is passed. Otherwise header2 adds its own data
        // to the same writer after it.
        if (header2 != null) {
            header2.writeTo(writer);
        }
        return writer;
    }

    @Override
    public final byte b() {
        return 4;
    }

    @Override
    public final byte c() {
        return 10;
    }

    static {
        fixHelper.fixfunc(new int[]{9602, 9603, 9604});
    }
}
