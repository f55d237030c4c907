/*
 * Processor for service 3, command 8. process stores reader.g() in timestamp first, then reads
 * items through SparseAttributes.readList, and returns the same reader, so the list always follows
 * the timestamp.
 */
package com.netease.nimlib.proto.header;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ResponseCommand(serviceId = 3, commandIds = {"8"})
public class ItemListTimeAttr extends BaseProcessor {

    public long timestamp;

    public List<SparseAttributes> items;

    static {
        fixHelper.fixfunc(new int[]{8995, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        timestamp = reader.g();
        items = SparseAttributes.readList(reader);
        return reader;
    }
}
