/*
 * Processor for service 8, commands 11 and 111. process takes name from reader.h(), timestamp from
 * reader.g(), then the SparseAttributes list from SparseAttributes.readList, all in sequence on
 * the reader it returns.
 */
package com.netease.nimlib.proto.field;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ResponseCommand(serviceId = 8, commandIds = {"11", "111"})
public class NamedListAttr extends BaseProcessor {

    public String name;

    public long timestamp;

    public List<SparseAttributes> items;

    static {
        fixHelper.fixfunc(new int[]{10852, 1});
    }

    // Final, so subclasses cannot override the read.
    @Override
    public final PacketReader process(PacketReader reader) {
        name = reader.h();
        timestamp = reader.g();
        // The list is read last, after both scalar fields.
        items = SparseAttributes.readList(reader);
        return reader;
    }
}
