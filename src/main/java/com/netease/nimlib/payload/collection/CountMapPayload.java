/*
 * Payload with header bytes 4 and 1 that passes a map to the writer as a count followed by key and
 * value pairs.
 */
package com.netease.nimlib.payload.collection;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.Map;

public final class CountMapPayload extends Payload {
    private Map<String, Long> counts;

    public CountMapPayload(Map<String, Long> counts) {
        this.counts = counts;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // A null map becomes count 0 with no pairs. Otherwise the pairs follow the map's own
        // entrySet order.
        writer.a(counts == null ? 0 : counts.size());
        if (counts != null) {
            for (java.util.Map.Entry<String, Long> entry : counts.entrySet()) {
                writer.a(entry.getKey());
                // Each value is unboxed with longValue(), so a null value in the map throws
                // NullPointerException.
                writer.a(entry.getValue().longValue());
            }
        }
        return writer;
    }

    @Override
    public final byte b() {
        return 4;
    }

    @Override
    public final byte c() {
        return 1;
    }

    static {
        fixHelper.fixfunc(new int[]{10786, 10787, 10788});
    }
}
