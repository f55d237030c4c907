/*
 * Decodes a long into size and, only when reader.a() reports at least 11, a Packet read from the
 * same reader into info.
 */
package com.netease.nimlib.m.a.schema;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.message.base.MessageSchema;

/**
 * 大小消息
 */
@MessageSchema(type = 4,
        tags = {"1", "2", "10", "11"})
public class SizedMessage extends BaseProcessor {
    public long size;
    public Packet info;

    static {
        fixHelper.fixfunc(new int[]{492, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        size = reader.g();
        // Otherwise info is left untouched, so it stays null on a fresh instance.
        if (reader.a() >= 11) {
            info = new Packet();
            info.readFrom(reader);
        }
        return reader;
    }
}
