/*
 * Carries a string-to-long map through the packet buffers. writeTo emits an int32 entry count,
 * then for each entry a length-prefixed UTF-8 key and an int64 value, in HashMap iteration order.
 * readFrom reads the same layout back.
 */
package com.netease.nimlib.protocol.attribute;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.HashMap;
import java.util.Map;

public final class MapAttributes implements PacketSerializable {
    public Map<String, Long> longValues = new HashMap<>();

    static {
        fixHelper.fixfunc(new int[]{2413, 2414});
    }

    @Override
    public final void writeTo(PacketWriter packetWriter) {
        packetWriter.a(longValues.size());
        for (Map.Entry<String, Long> entry : longValues.entrySet()) {
            packetWriter.a(entry.getKey());
            packetWriter.a(entry.getValue().longValue());
        }
    }

    @Override
    public final void readFrom(PacketReader packetReader) {
        // Clearing first makes readFrom replace the map rather than merge into it, and a key
        // repeated in the input keeps its last value.
        longValues.clear();
        for (int count = packetReader.e(); count > 0; count--) {
            String key = packetReader.h();
            longValues.put(key, packetReader.g());
        }
    }
}
