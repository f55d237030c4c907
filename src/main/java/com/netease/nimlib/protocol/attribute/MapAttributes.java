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
    public final native void a(PacketWriter packetWriter);

    @Override
    public final native void a(PacketReader packetReader);
}
