/*
 * Processor for service 3, command 115. process reads payload through reader.a into a new
 * SparseAttributes, then timestamp from reader.g(), and returns the reader, in the same order as
 * the command 109 processor.
 */
package com.netease.nimlib.proto.header;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ResponseCommand(serviceId = 3, commandIds = {"115"})
public class ReferenceTimeAttr extends BaseProcessor {

    public SparseAttributes payload;

    public long timestamp;

    static {
        fixHelper.fixfunc(new int[]{8908, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        payload = (SparseAttributes) reader.a(new SparseAttributes());
        timestamp = reader.g();
        return reader;
    }
}
