/*
 * Processor for service 3, command 109. process has reader.a fill a new SparseAttributes as
 * payload, then stores reader.g() in timestamp, and returns the reader, so the object is read
 * before the timestamp.
 */
package com.netease.nimlib.proto.header;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ResponseCommand(serviceId = 3, commandIds = {"109"})
public class ObjectTimeAttr extends BaseProcessor {

    public SparseAttributes payload;

    public long timestamp;

    static {
        fixHelper.fixfunc(new int[]{8919, 1});
    }

    // Final, so it cannot be overridden.
    @Override
    public final PacketReader process(PacketReader reader) {
        payload = (SparseAttributes) reader.a(new SparseAttributes());
        timestamp = reader.g();
        return reader;
    }
}
