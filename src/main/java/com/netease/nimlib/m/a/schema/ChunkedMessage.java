/*
 * Decodes a body of an int followed by a long into count and timestamp. It returns the same
 * reader, now positioned after them, for any further reads.
 */
package com.netease.nimlib.m.a.schema;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.message.base.MessageSchema;

@MessageSchema(type = 1, tags = "1")
public final class ChunkedMessage extends BaseProcessor {

    public int count;
    public byte[] content;
    public long timestamp;

    static {
        fixHelper.fixfunc(new int[]{2236, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        count = reader.e();
        timestamp = reader.g();
        return reader;
    }

}
