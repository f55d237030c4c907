/*
 * Decodes a body holding one long into value and hands the reader back for the caller to continue
 * from.
 */
package com.netease.nimlib.m.a.schema;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.message.base.MessageSchema;

/**
 * 值消息
 */
@MessageSchema(type = 5,
        tags = "1")
public class ValueMessage extends BaseProcessor {

    public long value;

    static {
        fixHelper.fixfunc(new int[]{410, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        value = reader.g();
        return reader;
    }
}
