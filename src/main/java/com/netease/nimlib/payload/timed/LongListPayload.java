/*
 * Payload with header bytes 7 and 9 that passes mode and level, then a count and each long id.
 */
package com.netease.nimlib.payload.timed;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.List;

public final class LongListPayload extends Payload {
    public List<Long> ids;
    public byte mode;
    public byte level;

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(mode);
        writer.a(level);
        // A null list becomes count 0 with no ids. A null element throws NullPointerException when
        // it is unboxed.
        writer.a(ids == null ? 0 : ids.size());
        if (ids != null) {
            for (Long item : ids) {
                writer.a(item.longValue());
            }
        }
        return writer;
    }

    @Override
    public final byte b() {
        return 7;
    }

    @Override
    public final byte c() {
        return 9;
    }

    static {
        fixHelper.fixfunc(new int[]{9657, 9658, 9659});
    }
}
